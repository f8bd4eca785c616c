package com.ss.jackpot;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Load listener whose success and failure callbacks both do nothing.
 */
class JackpotActivity$2 implements IUnityAdsLoadListener {
    public JackpotActivity$2() {
    }

    public void onUnityAdsAdLoaded(String placementId) {
    }

    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
