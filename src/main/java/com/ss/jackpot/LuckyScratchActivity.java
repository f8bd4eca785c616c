/*
 * Shows a grid of nine scratch cards that the player picks from. Each card's click goes through
 * the single onClick handler. Every card opens GoldScratchActivity and finishes this screen, so
 * the choice of card does not change the outcome. Back returns to JackpotActivity rather than the
 * previous stack entry.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ss.luckywin.R;

import base.BaseActivity;

public class LuckyScratchActivity extends BaseActivity implements View.OnClickListener {
    public ImageView card1View, card2View, card3View, card4View, card5View, card6View, card7View, card8View, card9View;


    /**
     * Sends the player back to JackpotActivity explicitly and finishes, since this screen was
     * reached from there after the activity that started it finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LuckyScratchActivity.this, JackpotActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_scratch);

        card1View = findViewById(R.id.card1);
        card2View = findViewById(R.id.card2);
        card3View = findViewById(R.id.card3);
        card4View = findViewById(R.id.card4);
        card5View = findViewById(R.id.card5);
        card6View = findViewById(R.id.card6);
        card7View = findViewById(R.id.card7);
        card8View = findViewById(R.id.card8);
        card9View = findViewById(R.id.card9);

        // The activity itself is the listener for all nine cards, so every tap is routed to
        // onClick.
        card1View.setOnClickListener(this);
        card2View.setOnClickListener(this);
        card3View.setOnClickListener(this);
        card4View.setOnClickListener(this);
        card5View.setOnClickListener(this);
        card6View.setOnClickListener(this);
        card7View.setOnClickListener(this);
        card8View.setOnClickListener(this);
        card9View.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case has the same body: open GoldScratchActivity and finish. A view with any other
        // id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.card1:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card2:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card3:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card4:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card5:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card6:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card7:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card8:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
            case R.id.card9:
                startActivity(new Intent(LuckyScratchActivity.this, GoldScratchActivity.class));
                finish();
                break;
        }
    }
}
