package com.ss.jackpot;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Initialization listener that ignores both completion and failure.
 */
class JackpotActivity$1 implements IUnityAdsInitializationListener {
    public JackpotActivity$1() {
    }

    public void onInitializationComplete() {
    }

    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
