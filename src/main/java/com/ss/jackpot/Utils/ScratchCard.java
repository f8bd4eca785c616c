/*
 * Draws a gray bitmap over the view and cuts transparent strokes into it as touches arrive, so
 * whatever the layout puts beneath shows through. Each stroke is also sampled along its length.
 * Any of the 10 by 10 cells whose centre lies within the brush radius of a sample is marked once.
 * After every down or move event, the listener gets the marked count as a fraction. The bitmap is
 * only made in onSizeChanged, so touches before the first layout are refused.
 */
package com.ss.jackpot.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A solid overlay that the finger scratches away, showing what lies under it. The scratched part
 * is worked out on a coarse grid of cells, so it does not depend on reading pixels back.
 */
public class ScratchCard extends View {
    private static final int OVERLAY_COLOR = Color.GRAY;
    /**
     * Cells per side, so the card has 100 cells and a fraction of 1 needs every cell centre
     * covered.
     */
    private static final int GRID = 10;
    private static final float BRUSH_RADIUS_DP = 20f;

    public interface OnScratchListener {
        /**
         * The scratched part of the card, 0 to 1.
         */
        void onScratch(float scratched);
    }

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[][] scratchedCells = new boolean[GRID][GRID];
    private final float brushRadius;
    private int scratchedCount;
    private Bitmap overlay;
    private Canvas overlayCanvas;
    private float lastX, lastY;
    private OnScratchListener onScratchListener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels: at density 2 it is 40, so the stroke is 80 pixels wide.
        brushRadius = BRUSH_RADIUS_DP * getResources().getDisplayMetrics().density;
        // CLEAR writes transparent pixels wherever the stroke lands instead of painting a colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(2 * brushRadius);
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        this.onScratchListener = onScratchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero width or height, so a collapsed view keeps its
        // previous overlay.
        if (w > 0 && h > 0) {
            overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlay);
            overlayCanvas.drawColor(OVERLAY_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hidden card takes no more scratches.
        if (getVisibility() != VISIBLE || overlay == null) {
            return false;
        }
        int action = event.getAction();
        // A new touch resets the last point, so the first line is drawn from the finger to itself
        // and not from where the previous touch lifted.
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            scratch(event.getX(), event.getY());
        }
        // Returning true for every event, UP included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Clears the overlay along the stroke from the last point, marks the cells that it covers and
     * reports the scratched part.
     */
    private void scratch(float x, float y) {
        overlayCanvas.drawLine(lastX, lastY, x, y, eraser);
        float length = (float) Math.hypot(x - lastX, y - lastY);
        // Keeps samples less than a radius apart: a 100 pixel move with radius 40 gives 2 + 1 = 3
        // steps, so samples fall at 0, 33, 67 and 100 pixels; a touch down has length 0 and
        // samples its point twice.
        int steps = (int) (length / brushRadius) + 1;
        for (int step = 0; step <= steps; step++) {
            markCells(lastX + (x - lastX) * step / steps, lastY + (y - lastY) * step / steps);
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (onScratchListener != null) {
            // Cells are never unmarked, so the reported fraction only grows: 37 marked cells
            // report 0.37.
            onScratchListener.onScratch(scratchedCount / (float) (GRID * GRID));
        }
    }

    private void markCells(float x, float y) {
        // Centres sit at (column + 0.5) * cellWidth: on a 300 pixel wide view column 0 is centred
        // at 15 and column 9 at 285.
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                float dx = (column + 0.5f) * cellWidth - x;
                float dy = (row + 0.5f) * cellHeight - y;
                // The unmarked check stops a cell from being counted twice across samples and
                // strokes.
                if (!scratchedCells[row][column] && dx * dx + dy * dy <= brushRadius * brushRadius) {
                    scratchedCells[row][column] = true;
                    scratchedCount++;
                }
            }
        }
    }
}
