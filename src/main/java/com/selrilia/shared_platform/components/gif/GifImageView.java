package com.selrilia.shared_platform.components.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that plays a GIF given as bytes (setBytes), scaled to fit, while its animation runs;
 * an image resource set later replaces the GIF.
 */
public class GifImageView extends AppCompatImageView {
    private Movie movie;
    private long startTime;
    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        startTime = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        movie = null;
        super.setImageResource(resId);
    }

    public void startAnimation() {
        animating = movie != null;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
    }

    /** Stops and drops the GIF (frees its frames). */
    public void clear() {
        animating = false;
        movie = null;
        invalidate();
    }

    /** Back to the first frame. */
    public void resetAnimation() {
        startTime = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime(animating ? (int) ((now - startTime) % duration) : 0);
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
