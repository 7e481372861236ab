/*
 * Lets HorizontalScrollView children take horizontal drags, and pages only when a drag continues
 * past a scroll view's edge. canScroll answers true for every HorizontalScrollView and records
 * whether it sits at its left or right end. dispatchTouchEvent turns pairs of move events into a
 * direction and sets bDoIntercept when that direction heads past a recorded edge;
 * onInterceptTouchEvent then reports it so the pager takes the gesture.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

public class SHSPHorizontalScrollViewPager extends ViewPager {

    private boolean bDoIntercept = false;
    private boolean bHsvRightEdge = false;
    private boolean bHsvLeftEdge = true;

    private Float x_old;

    public SHSPHorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Alternates: the first call stores x and returns 0, the next returns the change and clears
     * it, so only every second move yields a direction; x 200 then 180 gives -20.
     */
    private float calculateDistanceSwipe(MotionEvent event) {
        float xdistance = 0;
        if(x_old == null) {
          x_old = event.getX();
        } else {
          xdistance = event.getX() - x_old;
          x_old = null;
        }
        return xdistance;
      }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        bDoIntercept = false;

        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            float xdistance = calculateDistanceSwipe(ev);

            // A negative distance is a leftward drag, taken over by the pager when the scroll view
            // was at its right end.
            if(xdistance < 0){
               if(bHsvRightEdge == true){
                   bDoIntercept = true;
                   bHsvRightEdge = false;
               }

               bHsvLeftEdge = false;
            }else if(xdistance > 0){
                if(bHsvLeftEdge == true){
                   bDoIntercept = true;
                   bHsvLeftEdge = false;
                }

                bHsvRightEdge = false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(bDoIntercept){
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof HorizontalScrollView) {
            HorizontalScrollView hsv = (HorizontalScrollView)v;
            final View child = hsv.getChildAt(0);
            final int HS = child.getWidth() - hsv.getWidth();
            final int SX = hsv.getScrollX();

            if(SX == HS){
                bHsvRightEdge = true;
            }

            if(SX == 0){
                bHsvLeftEdge = true;
            }
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }
}
