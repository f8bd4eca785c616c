/*
 * Tests the arithmetic quiz by reading the question on screen, working out the answer itself and
 * picking an option that does or does not match it. Each test starts from 20 coins written before
 * the activity is built, so the balance checks measure the change: 25 after a right answer, 20
 * after a wrong one. It also reads the activity's questionIndex, operatorIndex and answer fields
 * and calls nextQuestion directly.
 */
package com.ss.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ss.luckywin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class MatchsQuizActivityTest {
    private static final int[] OPTIONS = {R.id.optionARadioButton, R.id.optionBRadioButton,
            R.id.optionCRadioButton, R.id.optionDRadioButton};

    private MatchsQuizActivity quiz;

    @Before
    public void setUp() {
        // Set before the activity exists, so the balance the tests check starts from a known 20.
        new CoinStore(RuntimeEnvironment.getApplication()).setCoins(20);
        quiz = Robolectric.buildActivity(MatchsQuizActivity.class).setup().get();
    }

    /** Works the answer out from the question on screen. */
    private int answer() {
        // The question must read like "12 * 3 = ?", with two unsigned integers and one operator
        // between single spaces; any other form fails the matches check.
        Matcher m = Pattern.compile("(\\d+) ([-+*/]) (\\d+) = \\?").matcher(text(R.id.questionTextView));
        assertTrue(m.matches());
        int a = Integer.parseInt(m.group(1));
        int b = Integer.parseInt(m.group(3));
        switch (m.group(2)) {
            case "+": return a + b;
            case "-": return a - b;
            case "*": return a * b;
            // Any other operator lands here as integer division, so "7 / 2 = ?" expects 3.
            default: return a / b;
        }
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Checks the option that is (or is not) the answer, which shows exactly once, and submits. */
    private void answerAndSubmit(boolean right) {
        String answer = String.valueOf(answer());
        int shown = 0;
        RadioButton chosen = null;
        for (int id : OPTIONS) {
            RadioButton option = quiz.findViewById(id);
            boolean isAnswer = option.getText().toString().equals(answer);
            shown += isAnswer ? 1 : 0;
            // With right false, chosen ends as the last option that is not the answer; with right
            // true, it is the only match.
            if (isAnswer == right) {
                chosen = option;
            }
        }
        // Exactly one option may carry the answer, so none or two fails here before any click.
        assertEquals(1, shown);
        chosen.performClick();
        quiz.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void submitWithNothingChosenAsksAndKeepsTheQuestion() {
        String question = text(R.id.questionTextView);
        quiz.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        assertEquals(question, text(R.id.questionTextView));
        // questionIndex starts at 1 and an empty submit leaves it there.
        assertEquals(1, quiz.questionIndex);
    }

    @Test
    public void rightAnswerPaysFiveCoinsAndPutsTheNextQuestionUp() {
        answerAndSubmit(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(25, new CoinStore(quiz).getCoins());
        assertEquals(2, quiz.questionIndex);
        // -1 is RadioGroup's value for no checked button, so the next question starts with nothing
        // chosen.
        assertEquals(-1, ((RadioGroup) quiz.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongAnswerNamesTheRightOneAndPaysNothing() {
        int answer = answer();
        answerAndSubmit(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Incorrect! The correct answer is " + answer,
                ((TextView) dialog.findViewById(R.id.ans)).getText().toString());
        assertEquals(20, new CoinStore(quiz).getCoins());
        assertEquals(2, quiz.questionIndex);
    }

    @Test
    public void wrongOptionsOfALargeProductStayNearTheAnswer() {
        // Calls nextQuestion until operatorIndex is 2, the multiplication case, and the answer is
        // at least 100.
        while (quiz.operatorIndex != 2 || quiz.answer < 100) {
            quiz.nextQuestion();
        }
        int answer = answer();
        for (int id : OPTIONS) {
            // Every option, the answer included, must lie within 10 of it: for an answer of 120
            // all options fall between 110 and 130.
            assertTrue(Math.abs(Integer.parseInt(text(id)) - answer) <= 10);
        }
    }
}
