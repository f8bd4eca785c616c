/*
 * WheelView calls this after its spin animation ends, passing rotateTo's target.
 */
package listener;

/**
 * Told the slot, 1 to 16, that stopped under the arrow.
 */
public interface LuckyWheelListener {
    void onTargetReached(int target);
}
