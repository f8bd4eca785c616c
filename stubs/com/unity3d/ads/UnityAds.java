/*
 * Stand-in for the Unity Ads SDK: there is no ad network here, so no ad is ever ready.
 * Only the members that the app calls.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState {}

    private UnityAds() {
    }

    /** Reports complete: there is nothing to set up. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Calls back at once, before initialize returns, ignoring gameId and testMode; the Unity
        // Ads SDK reports back asynchronously.
        listener.onInitializationComplete();
    }

    /** Reports a failed load: no ad is served. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad network");
    }

    /** Reports a show failure: no ad is ready. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad ready");
    }
}
