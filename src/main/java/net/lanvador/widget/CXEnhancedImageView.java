/*
 * An ImageView whose measured height follows an aspect ratio while fill status is ADJUST_ASPECT.
 * The width comes from the parent's width spec, and the height is that width divided by a ratio.
 * The ratio is the drawable's intrinsic width over height, or the value from setAspectRatio when
 * there is no drawable or forcing is on. Any other fill status, or any exception thrown while
 * measuring, falls back to normal ImageView measurement.
 */
package net.lanvador.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CXEnhancedImageView extends ImageView
{
    public static final int FILL_ADJUST_NONE = 0;
    public static final int FILL_ADJUST_ASPECT = 1;

    enum FILL_STATUS
    {
        NONE,
        ADJUST_ASPECT
    }

    private FILL_STATUS fillStatus = FILL_STATUS.ADJUST_ASPECT;
    /**
     * Width divided by height; 0 means no ratio, and in the forced or drawable-less path it
     * measures the view as 0 by 0.
     */
    private float aspectRatio = 0.0f;
    private boolean forceAspectRatio = false;

    public CXEnhancedImageView(Context context)
    {
        super(context);
        initialize();
    }

    public CXEnhancedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public CXEnhancedImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize();
    }

    public CXEnhancedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (fillStatus == FILL_STATUS.ADJUST_ASPECT)
        {
            try
            {
                Drawable drawable = getDrawable();

                // Width 400 with aspectRatio 2.0 gives height 200; the height spec is ignored in
                // both branches.
                if (drawable == null || forceAspectRatio)
                {
                    if (aspectRatio == 0.0f)
                    {
                        setMeasuredDimension(0, 0);
                    }
                    else
                    {
                        int width = MeasureSpec.getSize(widthMeasureSpec);
                        int height = (int) (width / aspectRatio);
                        setMeasuredDimension(width, height);
                    }
                }
                else
                {
                    // An 800 by 600 drawable gives a ratio of about 1.333, so a width of 400
                    // measures 300 high.
                    float imageSide = (float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
                    int width = MeasureSpec.getSize(widthMeasureSpec);
                    int height = (int)(width / imageSide);
                    setMeasuredDimension(width, height);
                }
            }
            catch (Exception e)
            {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void initialize()
    {
    }

    public void setFillStatus(FILL_STATUS fillStatus)
    {
        this.fillStatus = fillStatus;
    }

    public void setAspectRatio(float aspectRatio)
    {
        // Takes effect on the next measure pass; unlike setForceAspectRatio, it does not request
        // one itself.
        this.aspectRatio = aspectRatio;
    }

    public void setForceAspectRatio(boolean forceAspectRatio)
    {
        this.forceAspectRatio = forceAspectRatio;
        // Relayout is needed because the flag changes which ratio onMeasure divides by.
        requestLayout();
        invalidate();
    }
}
