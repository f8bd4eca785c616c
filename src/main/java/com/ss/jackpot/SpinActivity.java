/*
 * Runs the spin-the-wheel screen: it initializes Unity Ads, preloads the rewarded placement, fills
 * a sixteen-slot wheel and shows the coin balance from CoinStore. Each press of the spin button
 * loads and shows an ad. When that show completes or fails, pickWinningSlot draws a slot and the
 * wheel is set and rotated toward it. When the wheel reports reaching its target, the listener
 * adds that slot's coin amount to CoinStore, refreshes the balance text and prepends a record to
 * the saved spin history. The MediaPlayer and network checker created in onCreate are released in
 * onDestroy.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ss.jackpot.Utils.CustomLuckyWheel;
import com.ss.jackpot.Utils.WheelView;
import com.ss.luckywin.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import model.SpinRecord;
import listener.LuckyWheelListener;
import model.WheelItem;
import storage.CoinStore;

import java.util.ArrayList;
import java.util.Random;

public class SpinActivity extends AppCompatActivity {

    /**
     * Wheel widget: its wheelView holds the slot items, and its listener fires when a spin lands.
     */
    public CustomLuckyWheel luckyWheel;
    public TextView coinsText;
    /**
     * Game identifier passed to UnityAds.initialize in onCreate.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Placement used by every ad load and show call on this screen.
     */
    public String placementId = "rewardedVideo";
    /**
     * Passed as the test-mode flag to UnityAds.initialize.
     */
    public Boolean testMode = false;

    /**
     * Built in onCreate and stopped in onDestroy; this screen uses it nowhere else.
     */
    public InternetStateChecker netChecker;

    /**
     * Holds the stored coin balance and spin history that the target listener reads and writes.
     */
    public CoinStore coinStore;

    /**
     * Created once in onCreate, started on each spin and released in onDestroy.
     */
    public MediaPlayer spinSound;

    /**
     * Back opens MainActivity and finishes this screen, so both the system back and the layout's
     * back button lead to MainActivity.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        // Initialization gets the application context; both callbacks are empty, so neither
        // success nor failure is acted on.
        UnityAds.initialize(this.getApplicationContext(), gameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        });

        // Preloads the placement before any button press; the result is ignored, and each click
        // requests another load anyway.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });


        netChecker = new InternetStateChecker.Builder(this).build();

        coinsText = findViewById(R.id.totalCoin);
        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        coinStore = new CoinStore(this);
        // Shows the stored balance at start; the target listener updates this text after each
        // spin.
        coinsText.setText(String.valueOf(coinStore.getCoins()));

        ArrayList<WheelItem> wheelItemList = new ArrayList<>();

        luckyWheel = findViewById(R.id.wheel);
        // Starts with target 0, which matches no case in the reward switch below.
        luckyWheel.setTarget(0);

        // Sixteen entries, matching the sixteen cases of the reward switch below; each uses the
        // same transparent colour.
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));
        wheelItemList.add(new WheelItem(ContextCompat.getColor(this, R.color.transparent)));

        // The list is assigned straight to the wheel view's field, so invalidate is called to
        // redraw it with the new items.
        WheelView wheelView = luckyWheel.wheelView;
        wheelView.items = wheelItemList;
        wheelView.invalidate();

        luckyWheel.setLuckyWheelReachTheTarget(new LuckyWheelListener() {
            @Override
            public void onTargetReached(int target) {
        // Reads the stored balance on each landing, so the reward is added to the persisted value.
        int total = coinStore.getCoins();
        ArrayList<SpinRecord> spinHistory;

        // A null history is replaced by a new empty list so the add below can proceed; otherwise
        // getSpinHistory is read a second time.
        if (coinStore.getSpinHistory() != null) {
            spinHistory = coinStore.getSpinHistory();
        } else {
            spinHistory = new ArrayList<>();
        }

        // Each case adds that slot's fixed amount, saves the total, updates the text and inserts a
        // new SpinRecord at index 0 so the newest spin comes first. For example, target 4 with a
        // balance of 100 stores and shows 160. Cases 1 and 9 add nothing but still record the
        // spin. A target outside 1 to 16 changes neither the balance nor the history.
        switch (target) {
        case 1:
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            // Slots 2, 5, 8, 12, 13 and 16 carry the larger amounts, but pickWinningSlot never
            // returns them. A spin it draws therefore adds 10 to 90 coins: 20, 60, 30, 90, 10, 70,
            // 30 or 90 for slots 3, 4, 6, 7, 10, 11, 14 and 15.
            case 2:
                total = total + 500;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 3:
                total = total + 20;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 4:
                total = total + 60;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 5:
                total = total + 400;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 6:
                total = total + 30;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 7:
                total = total + 90;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 8:
                total = total + 150;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 9:
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 10:
                total = total + 10;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 11:
                total = total + 70;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 12:
                total = total + 200;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 13:
                total = total + 400;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 14:
                total = total + 30;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 15:
                total = total + 90;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
            case 16:
                total = total + 150;
                coinStore.setCoins(total);
                coinsText.setText(String.valueOf(total));
                spinHistory.add(0, new SpinRecord());
                coinStore.saveSpinHistory(spinHistory);
                break;
        }
            }
        });

        // Created once and reused for every spin, then released in onDestroy.
        spinSound = MediaPlayer.create(this, R.raw.spin_round);

        AnimationUtils.loadAnimation(this, R.anim.push_down);

        TextView luckyWheelBtn = findViewById(R.id.btnSpin);
        // The wheel only spins from the show callbacks, so nothing turns until the ad show either
        // fails or completes.
        luckyWheelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh load is requested on every press; its callbacks are empty, and the show
                // below is called at once without waiting for it.
                UnityAds.load(placementId, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String s) {

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

                    }
                });

                UnityAds.show(SpinActivity.this, placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    // A failed show still spins the wheel, so an ad failure does not block the
                    // spin.
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        // Set target
                        luckyWheel.setTarget(pickWinningSlot());

                        // Play spinning sound
                        spinSound.start();
                        spinSound.start();

                        // rotateToTarget gets its own call to pickWinningSlot, separate from the
                        // one passed to setTarget above, so the two draws are independent.
                        luckyWheel.rotateToTarget(pickWinningSlot());
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Set target
                        luckyWheel.setTarget(pickWinningSlot());

                        // Play spinning sound
                        spinSound.start();
                        spinSound.start();

                        luckyWheel.rotateToTarget(pickWinningSlot());
                    }
                });
            }
        });
    }

    /**
     * Draws one of eight fixed slots with equal odds: nextInt(8) gives an index from 0 to 7, so
     * index 2 returns slot 6 and index 7 returns slot 15. Each call creates a new Random.
     */
    public final int pickWinningSlot() {
        Random random = new Random();

        // Only return values 3, 4, 6, 7, 10, 11, 14 and 15
        int[] winningSlots = {3, 4, 6, 7, 10, 11, 14, 15};
        int winningSlotIndex = random.nextInt(winningSlots.length);

        // Logs the drawn slot to standard output.
        System.out.println("Random Number: " + winningSlots[winningSlotIndex]);

        return winningSlots[winningSlotIndex];
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the checker and releases the spin sound built in onCreate when this screen is
        // destroyed.
        netChecker.stop();
        spinSound.release();
    }
}
