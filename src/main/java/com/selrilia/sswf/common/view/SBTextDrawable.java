package com.selrilia.sswf.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws one text centred in its bounds (the secure keypad's tool keys).
 */
public class SBTextDrawable extends Drawable {

	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SBTextDrawable(String text) {
		this.text = text;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public void setTextSize(float size) {
		paint.setTextSize(size);
		invalidateSelf();
	}

	public void setTextColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	public void setTextStyle(int style) {
		paint.setTypeface(Typeface.defaultFromStyle(style));
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(text == null ? "" : text, b.exactCenterX(), y, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return (int) Math.ceil(paint.measureText(text == null ? "" : text));
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) Math.ceil(paint.descent() - paint.ascent());
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
