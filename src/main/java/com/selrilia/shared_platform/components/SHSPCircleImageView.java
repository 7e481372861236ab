package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selrilia.shared_platform.R;

/**
 * Image view drawn inside the largest circle that fits it, with an optional fill behind the
 * image and a border ring (civ_* attributes).
 */
public class SHSPCircleImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;

    public SHSPCircleImageView(Context context) {
        this(context, null);
    }

    public SHSPCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int borderColor = Color.BLACK, fillColor = Color.TRANSPARENT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SHSPCircleImageView);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.SHSPCircleImageView_civ_border_width, 0);
            borderColor = a.getColor(R.styleable.SHSPCircleImageView_civ_border_color, Color.BLACK);
            fillColor = a.getColor(R.styleable.SHSPCircleImageView_civ_fill_color, Color.TRANSPARENT);
            a.recycle();
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
        mFillPaint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawCircle(cx, cy, radius, mFillPaint);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0)
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
    }
}
