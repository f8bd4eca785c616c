/*
 * Runs an arithmetic quiz. nextQuestion draws two operands from 1 to 100 and an operator, stores
 * them in fields, and fills four radio buttons with the answer and three nearby wrong values in
 * shuffled order. The submit listener reads the checked option and recomputes the answer from
 * those same fields. It shows a correct or incorrect dialog, adds 5 coins through CoinStore on a
 * correct pick, then calls nextQuestion. questionIndex counts the questions shown, and once it
 * reaches totalQuestions the submit button is disabled. Both Back and the back icon return to
 * MainActivity.
 */
package com.ss.jackpot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

import java.util.Random;

import storage.CoinStore;
import util.StringUtils;

public class MatchsQuizActivity extends BaseActivity {


    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in onCreate and stopped in onDestroy.
     */
    public InternetStateChecker  internetStateChecker;
    public TextView questionTextView;
    public RadioButton optionARadioButton, optionBRadioButton, optionCRadioButton, optionDRadioButton;
    public TextView submitButton;
    /**
     * Filled in onCreate with 0 to totalQuestions - 1 and passed through StringUtils.shuffleArray.
     * Its length must be at least totalQuestions, because submit and nextQuestion index it by
     * questionIndex.
     */
    public int[] shuffledIndices;

    public CoinStore coinStorage;

    /**
     * Number of questions already shown. nextQuestion increments it after drawing, so while a
     * question is on screen its position is questionIndex - 1.
     */
    public int questionIndex = 0;
    /**
     * Upper bound checked by nextQuestion and the size of shuffledIndices; the completion toast
     * reports the score out of this number.
     */
    public int totalQuestions = 1000; // Change this value based on your requirements
    public Random random;

    @Override
    public final void onBackPressed() {
        // Back returns to the menu by starting MainActivity again, since MainActivity finished
        // itself when it opened this screen.
        startActivity(new Intent(MatchsQuizActivity.this, MainActivity.class));

        finish();
    }

    /**
     * Count of correct submissions, shown only in the completion toast.
     */
    public int score = 0;
    /**
     * These fields are set by nextQuestion for the question on screen and read by the submit
     * listener, which recomputes answer from operandA, operandB and operatorIndex. The two
     * operator switches must keep the same order.
     */
    public int answer;
    public int operandA;
    public int operandB;
    public int operatorIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ss.luckywin.R.layout.activity_matchs_quiz);
        internetStateChecker = new InternetStateChecker.Builder(MatchsQuizActivity.this).build();
        coinStorage = new CoinStore(this);
        coinStorage.getCoins();
        ImageView backBtn = findViewById(com.ss.luckywin.R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back icon takes the same path as the Back key.
                onBackPressed();

            }
        });


        questionTextView = findViewById(com.ss.luckywin.R.id.questionTextView);
        optionARadioButton = findViewById(com.ss.luckywin.R.id.optionARadioButton);
        optionBRadioButton = findViewById(com.ss.luckywin.R.id.optionBRadioButton);
        optionCRadioButton = findViewById(com.ss.luckywin.R.id.optionCRadioButton);
        optionDRadioButton = findViewById(com.ss.luckywin.R.id.optionDRadioButton);
        submitButton = findViewById(com.ss.luckywin.R.id.submitButton);
        coinStorage = new CoinStore(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_ID means no option is checked. The same question then stays on screen.
                int selectedId = ((RadioGroup) findViewById(com.ss.luckywin.R.id.radioGroup)).getCheckedRadioButtonId();
                if (selectedId == View.NO_ID) {
                    Toast.makeText(MatchsQuizActivity.this, "Please select an option", Toast.LENGTH_SHORT).show();
                } else {
                    RadioButton selectedRadioButton = findViewById(selectedId);
                    // The option text was written with String.valueOf in nextQuestion, so
                    // comparing it to String.valueOf(answer) matches exactly, including negative
                    // values such as -47.
                    String selectedAnswer = selectedRadioButton.getText().toString();
                    // questionIndex is at least 1 here, because onCreate calls nextQuestion before
                    // any tap can reach this listener.
                    int correctAnswerIndex = shuffledIndices[questionIndex - 1];

                    // Recomputes the result nextQuestion stored. For example, operandA 7, operandB
                    // 2 and operatorIndex 3 give 7 / 2 = 3 under integer division.
                    switch(operatorIndex) {
                        case 0:
                            answer = operandA + operandB;
                            break;
                        case 1:
                            answer = operandA - operandB;
                            break;
                        case 2:
                            answer = operandA * operandB;
                            break;
                        default:
                            answer = operandA / operandB;
                            break;
                    }

                    // Display the result
                    if (selectedAnswer.equals(String.valueOf(answer))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MatchsQuizActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        @SuppressLint("InflateParams")
                        View dialogView = inflater.inflate(com.ss.luckywin.R.layout.correct_dialog, null);

                        Button btnCancel = dialogView.findViewById(com.ss.luckywin.R.id.btn_cancel);

                        builder.setView(dialogView);

                        final AlertDialog dialog = builder.create();
                        // Outside taps do not dismiss it; the cancel button or the Back key closes
                        // it.
                        dialog.setCanceledOnTouchOutside(false);

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // Score and coins rise as soon as the dialog appears, not when it is
                        // dismissed.
                        score++;
                        // Load the current coins and add 5
                        int currentCoins = coinStorage.getCoins();
                        currentCoins += 5;
                        // Stores the raised total, so 120 stored coins become 125.
                        coinStorage.setCoins(currentCoins);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MatchsQuizActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        @SuppressLint("InflateParams")
                        View dialogView = inflater.inflate(com.ss.luckywin.R.layout.incorrect_dialog, null);
                        Button btnCancel = dialogView.findViewById(com.ss.luckywin.R.id.btn_cancel);
                        TextView answerText = dialogView.findViewById(com.ss.luckywin.R.id.ans);

                        builder.setView(dialogView);

                        final AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        // answer still holds the value recomputed above for the question just
                        // submitted, because nextQuestion has not run yet.
                        answerText.setText("Incorrect! The correct answer is " + answer);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                    // Runs right after show returns, so the next question is drawn behind the
                    // still-open dialog and the old one cannot be submitted twice.
                    nextQuestion();
                }
            }
        });

        // Filled and shuffled before the first nextQuestion call, which indexes into it.
        shuffledIndices = new int[totalQuestions];
        random = new Random();

        for (int i = 0; i < totalQuestions; i++) {
            shuffledIndices[i] = i;
        }
        StringUtils.shuffleArray(shuffledIndices);

        // Shows the first question and sets questionIndex to 1, so the submit listener can read
        // shuffledIndices[questionIndex - 1].
        nextQuestion();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the checker created in onCreate.
        internetStateChecker.stop();
    }

    public final void nextQuestion() {
        // Draws a question only while fewer than totalQuestions have been shown; the else branch
        // ends the quiz.
        if (questionIndex < totalQuestions) {
            int correctAnswerIndex = shuffledIndices[questionIndex];

            // Generate random operands
            operandA = random.nextInt(100) + 1; // 1 to 100
            // operandB is never 0, so the division case cannot divide by zero.
            operandB = random.nextInt(100) + 1; // 1 to 100

            // Randomly select one of four mathematical operations
            operatorIndex = random.nextInt(4); // 0 for addition, 1 for subtraction, 2 for multiplication, 3 for division

            String operator = "";
            answer = 0;

            // Worked results: 40 - 73 gives -33, 100 * 100 gives 10000, and 99 / 100 gives 0,
            // since int division truncates toward zero.
            switch(operatorIndex) {
                case 0:
                    answer = operandA + operandB;
                    operator = "+";
                    break;
                case 1:
                    answer = operandA - operandB;
                    operator = "-";
                    break;
                case 2:
                    answer = operandA * operandB;
                    operator = "*";
                    break;
                default:
                    answer = operandA / operandB;
                    operator = "/";
                    break;
            }

            // Generate three random wrong answers; unfilled slots still hold 0, so 0 is never picked
            int[] wrongAnswers = new int[3];
            for (int i = 0; i < 3; i++) {
                int wrongAnswer;
                do {
                    // Candidates lie within 10 of the answer, and at most four of those 21 values
                    // are excluded, so the loop always ends.
                    wrongAnswer = answer + random.nextInt(21) - 10; // Generate wrong answer
                } while (wrongAnswer == answer || containsValue(wrongAnswers, wrongAnswer));
                // Slot i is filled only after the check, so later picks are compared against it
                // and the three wrong values stay distinct.
                wrongAnswers[i] = wrongAnswer;
            }

            // Shuffle answers
            int[] options = new int[4];
            options[0] = answer;
            options[1] = wrongAnswers[0];
            options[2] = wrongAnswers[1];
            options[3] = wrongAnswers[2];

            // Shuffle options
            StringUtils.shuffleArray(options);

            // Display question immediately
            questionTextView.setText(operandA + " " + operator + " " + operandB + " = ?");
            // Each button shows one option as its decimal string, which the submit listener
            // compares by text.
            optionARadioButton.setText(String.valueOf(options[0]));
            optionBRadioButton.setText(String.valueOf(options[1]));
            optionCRadioButton.setText(String.valueOf(options[2]));
            optionDRadioButton.setText(String.valueOf(options[3]));

            // Clear previous selection
            ((RadioGroup) findViewById(com.ss.luckywin.R.id.radioGroup)).clearCheck();

            // Incremented last, so after this call questionIndex - 1 names the question now on
            // screen.
            questionIndex++;
        } else {
            // Display a quiz completion message
            Toast.makeText(this, "Quiz completed!\nYour score: " + score + "/" + totalQuestions,
                    Toast.LENGTH_LONG).show();
            // The last question stays on screen, so it can no longer be submitted.
            submitButton.setEnabled(false);


        }
    }


    /**
     * Linear scan that keeps wrong answers distinct. Slots not yet filled hold 0 and count as
     * present.
     */
    private boolean containsValue(int[] array, int value) {
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

}
