/*
 * Acts as the jackpot hub: its two cards lead to SpinActivity or LuckyScratchActivity through an
 * interstitial video ad. onCreate initializes Unity Ads and loads the video placement. Each tap
 * loads again and immediately calls show, with a listener that navigates on both failure and
 * completion. The player therefore reaches the chosen game whether or not the ad plays. Back
 * returns to MainActivity.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ss.luckywin.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import base.BaseActivity;

public class JackpotActivity extends BaseActivity implements View.OnClickListener {
    public CardView spinWheelCard, scratchCard;

    public String gameId = "YOUR_UNITY_GAME_ID";
    public String videoPlacementId = "video";
    public Boolean testMode = false;

    /**
     * Leaves through MainActivity and finishes this screen instead of popping the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackpot);
        UnityAds.initialize(getApplicationContext(), gameId, testMode, new AdInitializationListener());
        // Preloads the video placement so the first tap has a chance of showing an ad.
        loadAd();
        spinWheelCard = findViewById(R.id.lyt_jspinWheel);
        scratchCard = findViewById(R.id.lut_jsctrachCard);
        spinWheelCard.setOnClickListener(this);
        scratchCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each tap requests a fresh load before showing. If no ad is ready, the failure callback
        // still moves the player on.
        if (id == R.id.lyt_jspinWheel) {
            loadAd();
            UnityAds.show(this, videoPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // Failure and completion lead to the same place, so navigation never depends
                    // on the ad succeeding.
                    startActivity(new Intent(JackpotActivity.this, SpinActivity.class));
                    finish();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    startActivity(new Intent(JackpotActivity.this, SpinActivity.class));
                    finish();
                }
            });
        } else if (id == R.id.lut_jsctrachCard) {
            // Same sequence as the spin card, but the destination is LuckyScratchActivity.
            loadAd();
            UnityAds.show(this, videoPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    startActivity(new Intent(JackpotActivity.this, LuckyScratchActivity.class));
                    finish();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    startActivity(new Intent(JackpotActivity.this, LuckyScratchActivity.class));
                    finish();
                }
            });
        }
    }

    /**
     * Loads the video placement. It is called once in onCreate and again on every card tap. The
     * load result is ignored by AdLoadListener.
     */
    public void loadAd() {
        UnityAds.load(videoPlacementId, new AdLoadListener());
    }

    /**
     * Both callbacks are empty, so initialization errors are ignored.
     */
    static class AdInitializationListener implements IUnityAdsInitializationListener {
        public AdInitializationListener() {
        }

        public void onInitializationComplete() {
        }

        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    }

    /**
     * Both callbacks are empty, so load errors are ignored and show falls back to its failure
     * path.
     */
    static class AdLoadListener implements IUnityAdsLoadListener {
        public AdLoadListener() {
        }

        public void onUnityAdsAdLoaded(String placementId) {
        }

        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        }
    }
}
