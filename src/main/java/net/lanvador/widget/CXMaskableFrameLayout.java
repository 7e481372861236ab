package net.lanvador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose children are drawn through a mask: the oval inscribed in its bounds, so an
 * animation running inside stays within a round button.
 */
public class CXMaskableFrameLayout extends FrameLayout
{
    private final Path maskPath = new Path();

    public CXMaskableFrameLayout(Context context)
    {
        super(context);
    }

    public CXMaskableFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CXMaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        maskPath.reset();
        maskPath.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        int save = canvas.save();
        canvas.clipPath(maskPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
