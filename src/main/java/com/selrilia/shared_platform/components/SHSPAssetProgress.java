package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pill-shaped two-colour bar with round ends of radius h/2. The right colour is clipped to start
 * at the progress position.
 */
public class SHSPAssetProgress extends View {
	private Paint leftPaint, rightPaint;
	private float progress = 0.3f;
	private RectF rect = new RectF();

	public SHSPAssetProgress(Context context) {
		super(context);
		initialize();
	}
	
	public SHSPAssetProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public SHSPAssetProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	protected void initialize() {
		leftPaint = new Paint();
		leftPaint.setStyle(Paint.Style.FILL);
		// Full alpha (0xff) is included, so the colours are opaque.
		leftPaint.setColor(0xff4e5fc0);

		rightPaint = new Paint();
		rightPaint.setStyle(Paint.Style.FILL);
		rightPaint.setColor(0xffff6e6e);
	}
	
	public void setLeftColor(int color) {
		leftPaint.setColor(color);
	}

	public void setRightColor(int color) {
		rightPaint.setColor(color);
	}
	
	/**
	 * Clamps to 0..1 before redrawing.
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
		// Integer halving: with h = 25, r = 12 and d = 24, so the end arcs are one pixel shorter
		// than the view.
		int r = h / 2;
		int d = r * 2;
		
		// E.g. progress 0.5 on a width of 300 gives l = 150.
		int l = (int) (progress * w);

		// Left Part Draw Arc Left
		rect.set(0, 0, d, h);
		canvas.drawArc(rect, 90, 180, false, leftPaint);
		// Left Part Draw Rect Center
		canvas.drawRect(r, 0, w - r, h, leftPaint);
		// Left Part Draw Arc Right
		rect.set(w - d, 0, w, h);
		canvas.drawArc(rect, -90, 180, true, leftPaint);

		// Right Part
		canvas.clipRect(l, 0, w, h);
		
		// Right Part Draw Arc Left
		rect.set(0, 0, d, h);
		canvas.drawArc(rect, 90, 180, true, rightPaint);
		// Right Part Draw Rect Center
		canvas.drawRect(r, 0, w - r, h, rightPaint);
		// Right Part Draw Arc Right
		rect.set(w - d, 0, w, h);
		canvas.drawArc(rect, -90, 180, true, rightPaint);
	}
}
