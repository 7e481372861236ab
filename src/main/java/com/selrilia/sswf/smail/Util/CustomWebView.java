/*
 * WebView subclass that ignores touch input and caches its content height after the first positive
 * reading.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 웹뷰 커스터마이징
 */
public class CustomWebView extends WebView {
	// 웹뷰의 높이를 한번만 계산하기 위한 변수
    private int mViewHeight = 0;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Uses the vertical scroll range as the content height and computes it only while the cached
     * value is zero or less. Once it is positive it is never refreshed, so later content changes
     * are not reflected.
     */
    public int getRealContentHeight() {
    	if (mViewHeight <= 0) {
    		mViewHeight = computeVerticalScrollRange();
    	}

        return mViewHeight;
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        // Skips WebView's own touch handling by not calling super and reports every event as
        // unhandled.
        return false;
    }
}
