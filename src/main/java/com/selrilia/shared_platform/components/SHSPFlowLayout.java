package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.shared_platform.R;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit,
 * with childSpacing between the children of a row and rowSpacing between rows.
 */
public class SHSPFlowLayout extends ViewGroup {
    private int mChildSpacing = 0;
    private float mRowSpacing = 0f;
    private int mMaxRows = Integer.MAX_VALUE;

    public SHSPFlowLayout(Context context) {
        this(context, null);
    }

    public SHSPFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SHSPFlowLayout);
            try {
                mChildSpacing = a.getDimensionPixelSize(R.styleable.SHSPFlowLayout_flChildSpacing, 0);
                mRowSpacing = a.getDimension(R.styleable.SHSPFlowLayout_flRowSpacing, 0f);
            } catch (Exception e) {
                // A non-dimension value (such as "auto") keeps the default.
            } finally {
                a.recycle();
            }
        }
    }

    public void setChildSpacing(int childSpacing) {
        mChildSpacing = childSpacing;
        requestLayout();
    }

    public void setRowSpacing(float rowSpacing) {
        mRowSpacing = rowSpacing;
        requestLayout();
    }

    /** Children that would start a row past maxRows are not shown. */
    public void setMaxRows(int maxRows) {
        mMaxRows = maxRows;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0, rowHeight = 0, usedWidth = 0, height = 0, rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int needed = rowWidth == 0 ? w : rowWidth + mChildSpacing + w;
            if (rowWidth > 0 && needed > maxWidth) {
                if (rows + 1 >= mMaxRows)
                    break;
                height += rowHeight;
                rows++;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, h);
            }
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        if (rowWidth > 0) {
            height += rowHeight;
            rows++;
        }
        height += (int) (mRowSpacing * Math.max(0, rows - 1)) + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                if (++row >= mMaxRows) {
                    for (int j = i; j < getChildCount(); j++)
                        getChildAt(j).layout(0, 0, 0, 0);
                    break;
                }
                x = getPaddingLeft();
                y += rowHeight + (int) mRowSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mChildSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
