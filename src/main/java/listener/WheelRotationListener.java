/*
 * WheelView calls this before its LuckyWheelListener when a spin ends.
 */
package listener;

/**
 * Told by WheelView that a rotation has finished.
 */
public interface WheelRotationListener {
    void onRotationFinished();
}
