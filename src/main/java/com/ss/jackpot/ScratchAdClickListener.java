/*
 * Click listener that loads the activity's rewarded placement and then shows it, handing the show
 * callbacks the same activity and dialog this listener was built with.
 */
package com.ss.jackpot;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class ScratchAdClickListener implements View.OnClickListener {

    public final GoldScratchActivity activity;
    public final AlertDialog dialog;

    public ScratchAdClickListener(GoldScratchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UnityAds.load(activity.placementId, new GoldScratchActivity.AdLoadListener());
        // The show is requested right after the load call, without waiting for the load callback.
        UnityAds.show(activity, activity.placementId, new UnityAdsShowOptions(), new GoldScratchActivity.ScratchAgainShowListener(activity, dialog));
    }

}
