/*
 * Hosts a wheel view and turns a swipe into a spin toward a preset target. The constructor
 * inflates the layout, registers this view as its own touch listener and as the wheel's rotation
 * listener, and creates a sound player. Swipes start a spin only after setTarget gives a
 * non-negative index and setAction(true) enables touch. The spinning flag, set in rotateToTarget
 * and cleared in onRotationFinished, blocks new swipes while a spin runs.
 */
package com.ss.jackpot.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.luckywin.R;

import listener.LuckyWheelListener;
import listener.WheelRotationListener;
import listener.WheelTargetListener;

public class CustomLuckyWheel extends FrameLayout implements View.OnTouchListener, WheelRotationListener {
    public float deltaX;
    public float deltaY;
    public float downX;
    public float upX;
    public float downY;
    public boolean spinning;
    public boolean enabled;
    public int target;
    public WheelView wheelView;
    public MediaPlayer spinSound;

    public CustomLuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinning = false;
        enabled = false;
        target = -1;
        inflate(getContext(), R.layout.custom_lucky_wheel_layout, this);
        setOnTouchListener(this);

        wheelView = findViewById(R.id.wv_main_wheel);
        wheelView.setOnRotationListener(this);

        spinSound = MediaPlayer.create(getContext(), R.raw.spin_round);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.ss.jackpot.R.styleable.attrIdsPrimary, 0, 0);
        ta.recycle();
    }

    /**
     * Marks the wheel as spinning, snaps its rotation to 0 with zero duration, and hands the end
     * of that animation to a WheelTargetListener built from the wheel and target.
     */
    public final void rotateToTarget(int target) {
        spinning = true;
        wheelView.animate().setDuration(0L).rotation(0.0F).setListener(new WheelTargetListener(wheelView, target));
    }

    @Override
    public final void onRotationFinished() {
        // Clearing the flag here is what lets onTouch accept the next swipe; if this callback
        // never arrives, touches stay ignored.
        spinning = false;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Touches are only handled once a target is set, the wheel is idle and touch is enabled
        if (target >= 0 && !spinning && enabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    Log.e("CustomLuckyWheel", "Action down...");
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    float upY = event.getY();

                    deltaX = upX - downX;
                    deltaY = upY - downY;

                    // Only a leftward or downward dominant swipe spins. For example, down at
                    // (100,100) and up at (40,120) gives deltaX -60 and deltaY 20, so the
                    // horizontal branch is taken and the negative deltaX triggers a spin.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        // left or right
                        if (deltaX < 0) {
                            // right to left
                            rotateToTarget(target);
                        }
                    } else {
                        // up or down
                        if (deltaY > 0) {
                            // upToDown
                            rotateToTarget(target);
                        }
                    }

                    Log.e("CustomLuckyWheel", "Action up...");


                    break;
                }
            }
            // Consuming ACTION_DOWN is needed for this view to receive the matching ACTION_UP.
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player created in the constructor when the view leaves its window.
        spinSound.release();
    }

    public void setSound(boolean soundOn) {
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setAction(boolean action) {
        this.enabled = action;
    }

    public void setLuckyWheelReachTheTarget(LuckyWheelListener luckyWheelListener) {
        wheelView.setWheelListener(luckyWheelListener);
    }
}
