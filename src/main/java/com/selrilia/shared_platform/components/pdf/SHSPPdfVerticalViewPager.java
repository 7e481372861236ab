package com.selrilia.shared_platform.components.pdf;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;

/**
 * Pager of PDF pages that swipes sideways (orientation 0) or up and down (1, attribute
 * shsp_swipe_orientation): vertically, touches are turned a quarter and the pages are laid out
 * top to bottom.
 */
public class SHSPPdfVerticalViewPager extends ViewPager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int swipeOrientation = HORIZONTAL;

    public SHSPPdfVerticalViewPager(Context context) {
        super(context);
    }

    public SHSPPdfVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SHSPPdfVerticalViewPager);
        try {
            setSwipeOrientation(a.getInt(R.styleable.SHSPPdfVerticalViewPager_shsp_swipe_orientation, HORIZONTAL));
        } finally {
            a.recycle();
        }
    }

    public void setSwipeOrientation(int orientation) {
        swipeOrientation = orientation;
        setPageTransformer(false, orientation == VERTICAL ? new VerticalTransformer() : null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeOrientation != VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swipeOrientation == VERTICAL ? swapXY(ev) : ev);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float x = (ev.getY() / height) * width;
        float y = (ev.getX() / width) * height;
        ev.setLocation(x, y);
        return ev;
    }

    private static class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }
}
