/*
 * Draws one pie slice per WheelItem in its colour and spins by animating the view's own rotation
 * property, so onDraw never needs to know the angle. rotateTo works out the final angle from the
 * slot number and the item count. When the animation ends, it tells the rotation listener first
 * and then the wheel listener with the same target. rotateTo expects items to be filled first.
 */
package com.ss.jackpot.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import listener.LuckyWheelListener;
import listener.WheelRotationListener;
import model.WheelItem;

/**
 * The wheel: one equal slice per item, slot 1 first under the arrow at the top and the others
 * following clockwise. It turns a few full turns to a target slot, which then stops under the arrow.
 */
public class WheelView extends View {
    /**
     * Whole turns added before the final angle, so every spin ends between 1800 and 2160 degrees.
     */
    private static final int FULL_TURNS = 5;
    private static final long SPIN_DURATION = 4000L;

    public ArrayList<WheelItem> items = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private WheelRotationListener rotationListener;
    private LuckyWheelListener wheelListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRotationListener(WheelRotationListener rotationListener) {
        this.rotationListener = rotationListener;
    }

    public void setWheelListener(LuckyWheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    /**
     * Turns clockwise from rotation 0, where CustomLuckyWheel.rotateToTarget snaps the wheel back,
     * until slot target (1 based) is under the arrow.
     */
    public void rotateTo(final int target) {
        float sweep = 360f / items.size();
        // Turning the view clockwise by rest brings the target slot to the top: with 16 items the
        // sweep is 22.5, so target 5 gives 360 - 90 = 270, and the modulo turns target 1 into 0
        // instead of 360.
        float rest = (360f - (target - 1) * sweep) % 360f;
        // rotation() animates to an absolute angle, not by an offset from the current one.
        animate().setDuration(SPIN_DURATION).setInterpolator(new DecelerateInterpolator())
                .rotation(FULL_TURNS * 360f + rest)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (rotationListener != null) {
                            rotationListener.onRotationFinished();
                        }
                        if (wheelListener != null) {
                            wheelListener.onTargetReached(target);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // Padding shrinks the oval, and a non-square area draws an elliptical wheel.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            // Angles run clockwise from 3 o'clock, so -90 is the top; starting half a sweep
            // earlier centres slice i at -90 + i * sweep, so with 16 items slice 0 spans -101.25
            // to -78.75.
            canvas.drawArc(bounds, -90f - sweep / 2 + i * sweep, sweep, true, paint);
        }
    }
}
