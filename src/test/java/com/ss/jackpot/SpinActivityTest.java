/*
 * Checks that the coin award follows the wheel and not a separate draw. One test spins with the
 * button and reads the slot back from the final rotation, the other fixes the target and swipes.
 * Both start at 1000 coins and advance the main looper 10 seconds, past the 4 second spin.
 */
package com.ss.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ss.luckywin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    /** The award of slots 1 to 16, as SpinActivity.onTargetReached adds them. */
    private static final int[] AWARDS = {0, 0, 500, 20, 60, 400, 30, 90, 150, 0, 10, 70, 200, 400, 30, 90, 150};

    @Test
    public void spinPaysTheSlotThatStopsUnderTheArrow() {
        // Gives every data source a 1000 ms length, as Robolectric's MediaPlayer shadow needs
        // media info for any source it is asked to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CoinStore store = new CoinStore(RuntimeEnvironment.getApplication());
        store.setCoins(1000);
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        TextView coins = spin.findViewById(R.id.totalCoin);
        assertEquals("1000", coins.getText().toString());

        spin.findViewById(R.id.btnSpin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(spin.luckyWheel.spinning);
        float rotation = spin.luckyWheel.wheelView.getRotation();
        // At least one full turn shows a spin ran; rotateTo itself always goes past 1800 degrees.
        assertTrue(rotation >= 360f);
        // Slot 1 stops under the arrow at rotation 0; each later slot is 22.5 degrees further back.
        int slot = Math.round(((360f - rotation % 360f) % 360f) / 22.5f) + 1;
        // Only these eight slots may come up from the button, so this spin never pays 0, 150, 200,
        // 400 or 500.
        assertTrue(Arrays.asList(3, 4, 6, 7, 10, 11, 14, 15).contains(slot));
        assertEquals(String.valueOf(1000 + AWARDS[slot]), coins.getText().toString());
        assertEquals(1000 + AWARDS[slot], store.getCoins());
        assertEquals(1, store.getSpinHistory().size());
    }

    @Test
    public void swipeDownTurnsTheWheelToTheTargetSet() {
        CoinStore store = new CoinStore(RuntimeEnvironment.getApplication());
        store.setCoins(1000);
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        spin.luckyWheel.setTarget(5);
        spin.luckyWheel.setAction(true);

        spin.luckyWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A 200 pixel downward drag over 100 ms with action on is the swipe that spins to the set
        // target.
        spin.luckyWheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, spin.luckyWheel.target);
        assertFalse(spin.luckyWheel.spinning);
        assertEquals("1400", ((TextView) spin.findViewById(R.id.totalCoin)).getText().toString());
        assertEquals(1400, store.getCoins());
    }
}
