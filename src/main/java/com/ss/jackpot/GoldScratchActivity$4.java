package com.ss.jackpot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ss.jackpot.Utils.ScratchCard;
import com.ss.luckywin.R;

import java.util.ArrayList;

import model.SpinRecord;

/**
 * Reacts to scratch progress and reveals the prize once enough of the card is scratched.
 */
class GoldScratchActivity$4 implements ScratchCard.OnScratchListener {
    public final GoldScratchActivity activity;

    public GoldScratchActivity$4(GoldScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScratch(float v) {
        // The test is strictly greater than 0.6, so exactly 0.6 does not reveal the prize.
        if (v > 0.6) {
            activity.scratchCard.setVisibility(View.INVISIBLE);

            // parseInt throws NumberFormatException unless the text is a plain integer, which
            // onCreate sets as 1..50.
            int currentCoin = Integer.parseInt(activity.coinView.getText().toString());
            activity.coinView.setText(String.valueOf(currentCoin));


            ArrayList<SpinRecord> rewards;
            // A null history counts as empty, so the first win starts a new list.
            if (activity.rewardHistory.getSpinHistory() != null) {
                rewards = activity.rewardHistory.getSpinHistory();
            } else {
                rewards = new ArrayList<>();
            }

            SpinRecord reward = new SpinRecord();
            // The newest record goes first, at index 0, before the whole list is saved.
            rewards.add(0, reward);
            activity.rewardHistory.saveSpinHistory(rewards);

            final LayoutInflater li = LayoutInflater.from(activity);
            View dialogView = li.inflate(R.layout.winning_diaoge, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.color.transferent));
            dialog.setView(dialogView);
            // Touches outside do not dismiss the win dialog.
            dialog.setCanceledOnTouchOutside(false);


            final View btnSpinAgain = dialogView.findViewById(R.id.btnScratchAgain);
            btnSpinAgain.setOnClickListener(new ScratchAdClickListener(activity, dialog));
            TextView tViewCoin = dialogView.findViewById(R.id.winCoin);
            // The dialog shows the same amount that coinView displays.
            tViewCoin.setText(activity.coinView.getText().toString());
            dialog.show();
        }
    }
}
