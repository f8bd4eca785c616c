/*
 * Checks the screen graph by building each screen fresh, clicking a view or pressing back, and
 * reading the intent the shadow activity recorded as started next. Each helper builds its own
 * activity, so started intents and finish state never carry from one check to the next. Both
 * helpers also require that leaving a screen finishes it, so moving on replaces the screen instead
 * of stacking it.
 */
package com.ss.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ss.luckywin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Taps the view on a new screen of that class, which then starts target and finishes. */
    private static void assertTapOpens(Class<? extends Activity> screen, int viewId, Class<?> target) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(viewId).performClick();
        // Idling runs work posted to the main looper, so a start that a click handler posts has
        // happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the target class is compared, not extras or flags.
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Back on a new screen of that class starts target (none: starts nothing) and finishes. */
    private static void assertBackOpens(Class<? extends Activity> screen, Class<?> target) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Screens with a back view get it clicked and the others go through onBackPressed, so
        // either path must finish the screen.
        if (activity.findViewById(R.id.back) != null) {
            activity.findViewById(R.id.back).performClick();
        } else {
            activity.onBackPressed();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null on both sides passes when target is null and nothing started, as for the home
        // screen.
        assertEquals(target == null ? null : target.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeGameCardsOpenTheirScreens() {
        assertTapOpens(MainActivity.class, R.id.lyt_spinWheel, SpinActivity.class);
        assertTapOpens(MainActivity.class, R.id.lut_sctrachCard, ScratchActivity.class);
        assertTapOpens(MainActivity.class, R.id.lyt_quiz, MatchsQuizActivity.class);
        assertTapOpens(MainActivity.class, R.id.lyt_jackpot, JackpotActivity.class);
    }

    @Test
    public void homeVideoCardsWithNoAdToastAndStay() {
        // A fresh home screen and a cleared toast log for each id stop one card's toast from
        // standing in for the next.
        for (int id : new int[] {R.id.video10, R.id.shortvideo10, R.id.video, R.id.shortvideo}) {
            ShadowToast.reset();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(id).performClick();
            assertEquals("Sorry, Video Not Loaded", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
            assertFalse(home.isFinishing());
        }
    }

    @Test
    public void walletOpensAndEachCardNamesTheCoinsRequired() {
        assertTapOpens(MainActivity.class, R.id.wallet, WalletActivity.class);
        // A separate wallet is built because the one assertTapOpens used has already finished.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        int[] cards = {R.id.r2, R.id.r3, R.id.r4, R.id.r5};
        String[] coins = {"10000", "15000", "20000", "50000"};
        for (int i = 0; i < cards.length; i++) {
            wallet.findViewById(cards[i]).performClick();
            // Nothing in this test sets coins, so the balance is 0 and every card must name its
            // own price; the toast is read right after each click with no reset.
            assertEquals("Sorry, " + coins[i] + " Coins is required", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void scratchCardsOpenTheScratchScreen() {
        for (int id : new int[] {R.id.gScratch, R.id.sScratch, R.id.dScratch, R.id.rScratch}) {
            // All four scratch tiers lead to the same GoldScratchActivity.
            assertTapOpens(ScratchActivity.class, id, GoldScratchActivity.class);
        }
        for (int id : new int[] {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6,
                R.id.card7, R.id.card8, R.id.card9}) {
            // The nine lucky cards also open GoldScratchActivity, not a screen of their own.
            assertTapOpens(LuckyScratchActivity.class, id, GoldScratchActivity.class);
        }
    }

    @Test
    public void jackpotCardsOpenSpinAndLuckyScratch() {
        assertTapOpens(JackpotActivity.class, R.id.lyt_jspinWheel, SpinActivity.class);
        assertTapOpens(JackpotActivity.class, R.id.lut_jsctrachCard, LuckyScratchActivity.class);
    }

    @Test
    public void backLeadsWhereEachScreenSays() {
        // Each pair is a screen and where back leads; the two scratch screens lead back to the
        // menus that open them in the tap tests.
        assertBackOpens(MainActivity.class, null);
        assertBackOpens(SpinActivity.class, MainActivity.class);
        assertBackOpens(ScratchActivity.class, MainActivity.class);
        assertBackOpens(GoldScratchActivity.class, ScratchActivity.class);
        assertBackOpens(MatchsQuizActivity.class, MainActivity.class);
        assertBackOpens(JackpotActivity.class, MainActivity.class);
        assertBackOpens(LuckyScratchActivity.class, JackpotActivity.class);
        assertBackOpens(WalletActivity.class, MainActivity.class);
    }
}
