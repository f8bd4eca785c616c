/*
 * Drives GoldScratchActivity's card with synthetic touches and checks the prize flow. A partial
 * scratch leaves the card, the dialog and the history untouched. A full scratch hides the card,
 * shows one dialog with the prize that was on screen before scratching, and saves one record. The
 * test then clicks scratch again and builds the next screen from the intent it started.
 */
package com.ss.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.jackpot.Utils.ScratchCard;
import com.ss.luckywin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class GoldScratchActivityTest {
    private GoldScratchActivity activity;
    private ScratchCard card;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GoldScratchActivity.class).setup().get();
        card = activity.scratchCard;
    }

    private void touch(int action, float x, float y) {
        // Both event times are now; ScratchCard reads only the action and the coordinates.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags the finger across the card along the rows of its top part, a fraction of its height. */
    private void scratchTop(float part) {
        // Passes run at y = step, 3 step, 5 step and on, which are exactly the cell row centres (2
        // * row + 1) * height / 20; each pass drags from the left edge to the right.
        float step = card.getHeight() / 20f;
        touch(MotionEvent.ACTION_DOWN, 0, step);
        for (float y = step; y < card.getHeight() * part; y += 2 * step) {
            touch(MotionEvent.ACTION_MOVE, 0, y);
            touch(MotionEvent.ACTION_MOVE, card.getWidth(), y);
        }
    }

    @Test
    public void scratchingMostOfTheCardRevealsThePrizeOnce() {
        int prize = Integer.parseInt(activity.coinView.getText().toString());
        assertTrue(prize >= 1 && prize <= 50);

        // Passes at step, 3 step and 5 step cross the centres of only the top three cell rows, and
        // the card must still be showing.
        scratchTop(0.3f);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(new CoinStore(activity).getSpinHistory());

        scratchTop(1f);
        scratchTop(1f);
        assertEquals(View.INVISIBLE, card.getVisibility());
        // One dialog and one record after two full passes show that the reveal happens only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, new CoinStore(activity).getSpinHistory().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount in the dialog must equal the coin text read before any scratch, so the prize
        // is fixed when the screen opens.
        assertEquals(String.valueOf(prize), ((TextView) dialog.findViewById(R.id.winCoin)).getText().toString());

        // With no ad, scratch again deals a fresh card on a new screen.
        dialog.findViewById(R.id.btnScratchAgain).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The captured intent is built into a real activity to check that the next screen deals
        // its own visible card and a prize from 1 to 50.
        GoldScratchActivity fresh = Robolectric.buildActivity(GoldScratchActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, fresh.scratchCard.getVisibility());
        int newPrize = Integer.parseInt(fresh.coinView.getText().toString());
        assertTrue(newPrize >= 1 && newPrize <= 50);
    }
}
