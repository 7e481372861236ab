/*
 * FrameLayout that by default takes every touch gesture for itself. While interceptTouch is true,
 * each event goes to the layout's own onTouchEvent and children receive none;
 * setInterceptTouch(false) restores normal dispatch to children.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SHSPInterceptTouchLayout extends FrameLayout {

    /**
     * Public and set to true by every constructor.
     */
    public boolean interceptTouch;

    private void init(Context context, AttributeSet attrs, int defStyle) {
    }

    public SHSPInterceptTouchLayout(Context context) {
        super(context);
        interceptTouch = true;
        init(context, null, 0);
    }

    public SHSPInterceptTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        interceptTouch = true;
        init(context, attrs, 0);
    }

    public SHSPInterceptTouchLayout(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        interceptTouch = true;
        init(context, attrs, defStyle);
    }

    /**
     * interceptTouch the setter
     */
    public void setInterceptTouch(boolean state) {
        this.interceptTouch = state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouch) {
            // Returning true here claims the gesture, so even the first down event goes to this
            // layout's touch handling instead of to a child.
            super.onTouchEvent(ev);
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
