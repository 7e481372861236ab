/*
 * Draws a horizontal two-colour bar. The full width is first painted in the left colour, then the
 * canvas is clipped to the span from the progress boundary to the right edge and painted again in
 * the right colour. progress is a fraction in 0..1, clamped by setProgress, which also requests a
 * redraw.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SHSPAssetNewProgress extends View {
    private Paint leftPaint, rightPaint;
    /**
     * Initial fraction, used until setProgress is called.
     */
    private float progress = 0.3f;
    private RectF rect = new RectF();

    public SHSPAssetNewProgress(Context context) {
        super(context);
        initialize();
    }

    public SHSPAssetNewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPAssetNewProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    protected void initialize() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setColor(0xFF4E5FC0);

        rightPaint = new Paint();
        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setColor(0xFFFF6E6E);
    }

    public void setLeftColor(int color) {
        leftPaint.setColor(color);
    }

    public void setRightColor(int color) {
        rightPaint.setColor(color);
    }

    /**
     * Out-of-range input is clamped, e.g. -0.2 becomes 0 and 1.5 becomes 1; invalidate schedules
     * onDraw with the new value.
     */
    public void setProgress(float p) {
        if (p < 0) p = 0;
        if (p > 1f) p = 1f;
        progress = p;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // Boundary pixel, truncated toward zero: progress 0.3 on a 250-pixel-wide view gives 75,
        // so columns 75 to 250 get the right colour.
        int l = (int) (progress * w);

        // Left Part Draw Arc Left
        rect.set(0, 0, 0, h);
        canvas.drawArc(rect, 90, 180, false, leftPaint);
        // Left Part Draw Rect Center
        canvas.drawRect(0, 0, 0 + w, h, leftPaint);
        // Left Part Draw Arc Right
        rect.set(0 + w, 0, w, h);
        canvas.drawArc(rect, -90, 180, true, leftPaint);

        // Right Part
        canvas.clipRect(l, 0, w, h);

        // Right Part Draw Arc Left
        rect.set(0, 0, 0, h);
        canvas.drawArc(rect, 90, 180, true, rightPaint);
        // Right Part Draw Rect Center
        canvas.drawRect(0, 0, 0 + w, h, rightPaint);
        // Right Part Draw Arc Right
        rect.set(0 + w, 0, w, h);
        canvas.drawArc(rect, -90, 180, true, rightPaint);
    }
}
