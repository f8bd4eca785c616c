package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.jackpot.Utils.ScratchCard;
import com.ss.luckywin.R;
import com.unity3d.ads.UnityAds;

import base.BaseActivity;

import storage.CoinStore;

import java.util.Random;

/**
 * Scratch card screen that reveals a random coin prize and adds a record to the stored history on
 * each reveal.
 */
public class GoldScratchActivity extends BaseActivity {
    public String gameId = "YOUR_UNITY_GAME_ID";
    public String placementId = "rewardedVideo";
    public Boolean testMode = false;

    public ScratchCard scratchCard;
    public TextView coinView;
    public InternetStateChecker internetChecker;
    public CoinStore rewardHistory;

    @Override
    public void onBackPressed() {
        // Back goes to ScratchActivity rather than the previous screen, and this screen is
        // finished so it does not stay on the stack.
        Intent intent = new Intent(GoldScratchActivity.this, ScratchActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_scratch);

        // Both listeners ignore every outcome, so an ad setup failure never blocks the screen.
        UnityAds.initialize(getApplicationContext(), gameId, testMode, new GoldScratchActivity$1());
        UnityAds.load(placementId, new GoldScratchActivity$3());

        internetChecker = new InternetStateChecker.Builder(this).build();


        coinView = findViewById(R.id.coin);
        TextView totalCoin = findViewById(R.id.totalCoin);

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
        String minCoin = coinView.getText().toString();
        coinView.setText(minCoin);


        // Prize is 1 to 50 inclusive: nextInt(50) gives 0..49, plus one, e.g. 0 becomes 1 and 49
        // becomes 50.
        coinView.setText(String.valueOf(new Random().nextInt(50) + 1));
        // The listener reads the prize from coinView when the card is revealed, so the prize must
        // be set before scratching starts.
        scratchCard.setOnScratchListener(new GoldScratchActivity$4(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the checker built in onCreate.
        internetChecker.stop();
    }

}
