package com.ss.jackpot;

import androidx.appcompat.app.AlertDialog;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Whether the ad completes or fails, the activity restarts with its own intent, giving a fresh
 * card and a new random prize, then the dialog is dismissed.
 */
class GoldScratchActivity$5 implements IUnityAdsShowListener {
    public final GoldScratchActivity activity;
    public final AlertDialog dialog;

    public GoldScratchActivity$5(GoldScratchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        activity.finish();
        activity.startActivity(activity.getIntent());
        dialog.dismiss();
    }

    public void onUnityAdsShowStart(String placementId) {
    }

    public void onUnityAdsShowClick(String placementId) {
    }

    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.finish();
        activity.startActivity(activity.getIntent());
        dialog.dismiss();
    }
}
