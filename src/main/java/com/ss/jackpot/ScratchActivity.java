/*
 * Shows four scratch cards and opens GoldScratchActivity for whichever one is tapped, finishing
 * itself each time. Back starts MainActivity again.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

public class ScratchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Found in onCreate and bound to this activity's onClick, which tells them apart by view id.
     */
    public CardView gScratchCard,sScratchCard,dScratchCard,rScratchCard;
    @Override
    public final void onBackPressed() {

        // MainActivity finished itself when it opened this screen, so Back starts it again instead
        // of popping.
        startActivity(new Intent(ScratchActivity.this, MainActivity.class));

        finish();}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ss.luckywin.R.layout.activity_scratch);
        gScratchCard = findViewById(com.ss.luckywin.R.id.gScratch);
        sScratchCard = findViewById(com.ss.luckywin.R.id.sScratch);
        dScratchCard = findViewById(com.ss.luckywin.R.id.dScratch);
        rScratchCard = findViewById(com.ss.luckywin.R.id.rScratch);
        gScratchCard.setOnClickListener(this);
        sScratchCard.setOnClickListener(this);
        dScratchCard.setOnClickListener(this);
        rScratchCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four cases open the same GoldScratchActivity with a plain Intent, so the target
        // screen gets no hint of which card was tapped.
        switch (v.getId()) {

            case com.ss.luckywin.R.id.gScratch:
                startActivity(new Intent(ScratchActivity.this, GoldScratchActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.sScratch:
                startActivity(new Intent(ScratchActivity.this, GoldScratchActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.dScratch:
                startActivity(new Intent(ScratchActivity.this, GoldScratchActivity.class));

                finish();
                break;
            case com.ss.luckywin.R.id.rScratch:
                startActivity(new Intent(ScratchActivity.this, GoldScratchActivity.class));

                finish();
                break;


        }
    }
}
