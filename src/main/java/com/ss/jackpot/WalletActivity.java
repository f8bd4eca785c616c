/*
 * Shows a wallet screen of four reward cards; tapping a card only shows a toast naming a required
 * coin total, and back returns to MainActivity.
 */
package com.ss.jackpot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.ss.luckywin.R;

import androidx.appcompat.app.AppCompatActivity;

public class WalletActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cards bound to r2 through r5 in onCreate, each using this activity as its click listener.
     */
    public CardView card2,card3,card4,card5;

    /**
     * Starts MainActivity and finishes this screen instead of only closing it.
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
        setContentView(R.layout.activity_wallet);

        card2 = findViewById(R.id.r2);
        card3 = findViewById(R.id.r3);
        card4 = findViewById(R.id.r4);
        card5 = findViewById(R.id.r5);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The messages are fixed text and no balance is read; a view whose
        // id is not listed does nothing.
        switch (v.getId()){
            case R.id.r2:
                Toast.makeText(this, "Sorry, 10000 Coins is required", Toast.LENGTH_SHORT).show();
                break;
            case R.id.r3:
                Toast.makeText(this, "Sorry, 15000 Coins is required", Toast.LENGTH_SHORT).show();
                break;
            case R.id.r4:
                Toast.makeText(this, "Sorry, 20000 Coins is required", Toast.LENGTH_SHORT).show();
                break;
            case R.id.r5:
                Toast.makeText(this, "Sorry, 50000 Coins is required", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
