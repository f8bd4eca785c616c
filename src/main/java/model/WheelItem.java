/*
 * Holds one colour; WheelView paints slice i with items.get(i).color.
 */
package model;

/**
 * One slot of the wheel, drawn in its colour.
 */
public class WheelItem {
    public final int color;

    public WheelItem(int color) {
        this.color = color;
    }
}
