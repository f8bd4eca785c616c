/*
 * Serves as the home menu. onCreate sets up Unity Ads, requests ads for two placements, finds nine
 * clickable views and routes all their taps through the single onClick switch. Four cards start a
 * game screen and finish this activity. Four video cards each request a rewarded ad and try to
 * show it. The wallet view shows an ad on the other placement before opening WalletActivity. The
 * game screens shown here start MainActivity again from their back handlers, so this activity and
 * a game screen replace each other rather than stacking.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import base.BaseActivity;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * App id handed to UnityAds.initialize in onCreate; the loads and shows below rely on that
     * initialization.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Placement used only by the wallet flow and by the preload in onCreate.
     */
    public String placementId = "video";

    /**
     * Placement shared by all four video cards and by loadRewardedAd, so every video card requests
     * and shows ads on this same placement.
     */
    public String rewardedPlacementId = "rewardedVideo";
    /**
     * Passed to UnityAds.initialize; false asks the SDK for live ads rather than test ads.
     */
    public Boolean testMode = false;

    /**
     * Assigned in onCreate by findViewById; the click switch tells them apart only by view id, so
     * the ids used there and in the cases must match.
     */
    public CardView spinWheelCard,scratchCard,quizCard,jackpotCard,video10Card,shortVideo10Card,videoCard,shortVideoCard;
    public LinearLayout walletLayout;

    /**
     * Created in onCreate and stopped in onDestroy; onDestroy relies on onCreate having set it.
     */
    public InternetStateChecker  internetStateChecker;
    @Override
    public void onClick(View v) {
        // Dispatches on the view id of the tapped view; an id with no case falls through the
        // switch and does nothing.
        switch (v.getId()) {

            // Each game card starts its screen and then finishes this one, so Back cannot pop to
            // the menu; those screens start MainActivity again instead.
            case com.ss.luckywin.R.id.lyt_spinWheel:
                startActivity(new Intent(MainActivity.this, SpinActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.lut_sctrachCard:
                startActivity(new Intent(MainActivity.this, ScratchActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.lyt_quiz:
                startActivity(new Intent(MainActivity.this, MatchsQuizActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.lyt_jackpot:
                startActivity(new Intent(MainActivity.this, JackpotActivity.class));

                finish();
                break;

            // Requests a fresh rewarded ad and calls show at once without waiting for the load
            // listener. Whether anything plays depends on an ad the SDK already has ready, such as
            // one loaded in onCreate or by an earlier tap.
            case com.ss.luckywin.R.id.video10:
                loadRewardedAd();
                UnityAds.show(MainActivity.this, rewardedPlacementId,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                // Runs when the SDK cannot show an ad on this placement, for
                                // instance when no load has finished yet; the user only sees this
                                // toast.
                                Toast.makeText(MainActivity.this, "Sorry, Video Not Loaded", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String s) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String s) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                            }
                        });
                break;
            // Same request-then-show flow as the video10 card, on the same rewarded placement.
            case com.ss.luckywin.R.id.shortvideo10:
                loadRewardedAd();
                UnityAds.show(MainActivity.this, rewardedPlacementId,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                Toast.makeText(MainActivity.this, "Sorry, Video Not Loaded", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String s) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String s) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                            }
                        });
                break;
            // Same flow again; the four video cases differ only in the view id that triggers them.
            case com.ss.luckywin.R.id.video:
                loadRewardedAd();
                UnityAds.show(MainActivity.this, rewardedPlacementId,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                Toast.makeText(MainActivity.this, "Sorry, Video Not Loaded", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String s) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String s) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                            }
                        });
                break;
            case com.ss.luckywin.R.id.shortvideo:
                loadRewardedAd();
                UnityAds.show(MainActivity.this, rewardedPlacementId,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                Toast.makeText(MainActivity.this, "Sorry, Video Not Loaded", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String s) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String s) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                            }
                        });
                break;
            // The wallet screen opens only from the show listener, after the ad ends or fails to
            // show, so every wallet tap goes through an ad attempt first.
            case com.ss.luckywin.R.id.wallet:

                // Requests another ad on this placement for later taps. Its listener is empty, and
                // the show call below does not wait for it.
                UnityAds.load(placementId, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String s) {

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

                    }
                });
                UnityAds.show(MainActivity.this, placementId,
                        new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                // A failed show still opens the wallet, so a missing ad does not
                                // block the way to it.
                                startActivity(new Intent(MainActivity.this, WalletActivity.class));

                                finish();
                            }

                            @Override
                            public void onUnityAdsShowStart(String s) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String s) {

                            }

                            // Runs once the ad ends. The completion state is not checked, so a
                            // skipped ad opens the wallet just like a watched one.
                            @Override
                            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                                startActivity(new Intent(MainActivity.this, WalletActivity.class));

                                finish();
                            }
                        });
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they return null and
        // setOnClickListener throws.
        super.onCreate(savedInstanceState);
        setContentView(com.ss.luckywin.R.layout.activity_main);
        // Initialization comes before the loads below. Both callbacks are empty, so a failed
        // initialization is silent and later shows report only through their own failure
        // callbacks.
        UnityAds.initialize(getApplicationContext(), gameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        });
        // Preloads the wallet placement so an ad may be ready by the time the wallet view is
        // tapped.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            }
        });
        // Preloads the rewarded placement for the first video-card tap.
        loadRewardedAd();
        internetStateChecker = new InternetStateChecker.Builder(MainActivity.this).build();
        spinWheelCard = findViewById(com.ss.luckywin.R.id.lyt_spinWheel);
        scratchCard = findViewById(com.ss.luckywin.R.id.lut_sctrachCard);
        quizCard = findViewById(com.ss.luckywin.R.id.lyt_quiz);
        jackpotCard = findViewById(com.ss.luckywin.R.id.lyt_jackpot);
        video10Card = findViewById(com.ss.luckywin.R.id.video10);
        shortVideo10Card = findViewById(com.ss.luckywin.R.id.shortvideo10);
        videoCard = findViewById(com.ss.luckywin.R.id.video);
        shortVideoCard = findViewById(com.ss.luckywin.R.id.shortvideo);
        walletLayout = findViewById(com.ss.luckywin.R.id.wallet);
        // All nine views share this activity as their listener; onClick picks the action by view
        // id.
        spinWheelCard.setOnClickListener(this);
        scratchCard.setOnClickListener(this);
        quizCard.setOnClickListener(this);
        jackpotCard.setOnClickListener(this);
        video10Card.setOnClickListener(this);
        shortVideo10Card.setOnClickListener(this);
        videoCard.setOnClickListener(this);
        shortVideoCard.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the checker built in onCreate, after the superclass teardown.
        internetStateChecker.stop();
    }

    @Override
    public final void onBackPressed() {

        // Finishes without starting another screen and without calling super, so Back on the menu
        // just closes it.
        finish();
    }

    /**
     * Asks the SDK to load the rewarded placement. Both callbacks are empty, so success or failure
     * shows up only through a later show call. Called in onCreate and at the start of every
     * video-card tap.
     */
    public final void loadRewardedAd() {
        UnityAds.load(rewardedPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            }
        });
    }

}
