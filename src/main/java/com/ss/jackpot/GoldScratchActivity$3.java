package com.ss.jackpot;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Load listener that ignores both success and failure of the ad load.
 */
class GoldScratchActivity$3 implements IUnityAdsLoadListener {
    public GoldScratchActivity$3() {
    }

    public void onUnityAdsAdLoaded(String placementId) {
    }

    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
