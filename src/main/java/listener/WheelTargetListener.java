/*
 * Starts rotateTo(target) when the watched animation ends, which Animator also reports after a
 * cancel; the target is fixed when the listener is made.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.jackpot.Utils.WheelView;

/**
 * Ends the snap-back animation by turning the wheel to its target.
 */
public class WheelTargetListener extends AnimatorListenerAdapter {
    private final WheelView wheelView;
    private final int target;

    public WheelTargetListener(WheelView wheelView, int target) {
        this.wheelView = wheelView;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        wheelView.rotateTo(target);
    }
}
