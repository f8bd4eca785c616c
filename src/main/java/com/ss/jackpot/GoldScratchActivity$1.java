package com.ss.jackpot;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Initialization listener whose callbacks do nothing, so failure is silently ignored.
 */
class GoldScratchActivity$1 implements IUnityAdsInitializationListener {
    public GoldScratchActivity$1() {
    }

    public void onInitializationComplete() {
    }

    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
