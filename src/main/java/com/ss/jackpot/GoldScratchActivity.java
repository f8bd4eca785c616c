/*
 * Runs a single gold scratch card round, with a rewarded ad offered afterwards. onCreate starts
 * Unity Ads, shows a random prize of 1 to 50 coins under the scratch layer, and registers
 * PrizeRevealListener on the card. Once enough of the card is scratched, that listener hides the
 * card, prepends a SpinRecord to the history kept by CoinStore, and opens a winning dialog. The
 * dialog's button hands off to ScratchAdClickListener. ScratchAgainShowListener restarts this
 * activity with its own intent once an ad finishes or fails to show. Back navigation always
 * returns to ScratchActivity.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ss.jackpot.Utils.ScratchCard;
import com.ss.luckywin.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import base.BaseActivity;

import model.SpinRecord;
import storage.CoinStore;

import java.util.ArrayList;
import java.util.Random;

public class GoldScratchActivity extends BaseActivity {
    public String gameId = "YOUR_UNITY_GAME_ID";
    public String placementId = "rewardedVideo";
    public Boolean testMode = false;

    public ScratchCard scratchCard;
    public TextView coinView;
    public InternetStateChecker internetChecker;
    public CoinStore rewardHistory;

    /**
     * Replaces the default back behaviour: opens ScratchActivity and finishes this screen so it is
     * not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(GoldScratchActivity.this, ScratchActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_scratch);

        // Initialization and the first load both start here, so an ad for the rewardedVideo
        // placement can be ready when the dialog offers one.
        UnityAds.initialize(getApplicationContext(), gameId, testMode, new AdInitializationListener());
        UnityAds.load(placementId, new AdLoadListener());

        // The checker is kept in a field so that onDestroy can stop it.
        internetChecker = new InternetStateChecker.Builder(this).build();


        coinView = findViewById(R.id.coin);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rewardHistory = new CoinStore(this);
        rewardHistory.getCoins();
        scratchCard = findViewById(R.id.scratchCard);


        // nextInt(50) yields 0 to 49, so the prize is 1 to 50. PrizeRevealListener later reads
        // this text back as the amount won.
        coinView.setText(String.valueOf(new Random().nextInt(50) + 1));
        scratchCard.setOnScratchListener(new PrizeRevealListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the checker created in onCreate when the activity is torn down.
        internetChecker.stop();
    }

    /**
     * Both callbacks are empty, so an initialization failure is silently ignored.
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
     * Both callbacks are empty, so a failed load gives no feedback here.
     */
    static class AdLoadListener implements IUnityAdsLoadListener {
        public AdLoadListener() {
        }

        public void onUnityAdsAdLoaded(String placementId) {
        }

        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        }
    }

    /**
     * Receives scratch progress from the ScratchCard and runs the reveal sequence through the
     * activity reference it holds.
     */
    static class PrizeRevealListener implements ScratchCard.OnScratchListener {
        public final GoldScratchActivity activity;

        public PrizeRevealListener(GoldScratchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScratch(float scratched) {
            // Only values above 0.6 trigger the reveal; smaller progress values do nothing.
            if (scratched > 0.6) {
                activity.scratchCard.setVisibility(View.INVISIBLE);

                int currentCoin = Integer.parseInt(activity.coinView.getText().toString());
                activity.coinView.setText(String.valueOf(currentCoin));


                ArrayList<SpinRecord> rewards;
                // When there is no stored history yet, a new list is started, so the first win
                // saves a list of one record.
                if (activity.rewardHistory.getSpinHistory() != null) {
                    rewards = activity.rewardHistory.getSpinHistory();
                } else {
                    rewards = new ArrayList<>();
                }

                // Inserting at index 0 keeps the newest record first. The whole list is then
                // written back in one call.
                rewards.add(0, new SpinRecord());
                activity.rewardHistory.saveSpinHistory(rewards);

                final LayoutInflater li = LayoutInflater.from(activity);
                View dialogView = li.inflate(R.layout.winning_diaoge, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog cannot be dismissed by touching outside it, so the player must leave
                // through the scratch-again button.
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.color.transferent));
                dialog.setView(dialogView);
                dialog.setCanceledOnTouchOutside(false);


                final View btnScratchAgain = dialogView.findViewById(R.id.btnScratchAgain);
                btnScratchAgain.setOnClickListener(new ScratchAdClickListener(activity, dialog));
                TextView tViewCoin = dialogView.findViewById(R.id.winCoin);
                // The dialog shows the same coin text that was revealed on the card.
                tViewCoin.setText(activity.coinView.getText().toString());
                dialog.show();
            }
        }
    }

    /**
     * Handles the end of an ad shown from the winning dialog. Failure and completion behave the
     * same, so a failed ad never blocks the next round.
     */
    static class ScratchAgainShowListener implements IUnityAdsShowListener {
        public final GoldScratchActivity activity;
        public final AlertDialog dialog;

        public ScratchAgainShowListener(GoldScratchActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Finishing and then starting the activity's own intent gives a fresh round with a new
            // random prize. The dialog is dismissed last.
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
}
