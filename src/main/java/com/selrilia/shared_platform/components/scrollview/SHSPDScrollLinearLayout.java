/*
 * A LinearLayout that passes scroll-progress callbacks on to a registered listener. setRatio sets
 * a threshold ratio. onDiscrollve calls the listener only when that threshold is reached, then
 * latches so later calls are ignored. onResetDiscrollve calls the listener's reset and clears the
 * latch for the next cycle.
 */
package com.selrilia.shared_platform.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SHSPDScrollLinearLayout extends LinearLayout implements SHSPDiscrollvable, SHSPDScrollLayout {
    public interface OnScrollListener {
        public void onDiscrollve(float ratio);
        public void onResetDiscrollve();
    }

    /**
     * Latch set after the listener fires once and cleared only by onResetDiscrollve.
     */
    protected boolean mIsAnimationGo;

    private OnScrollListener mScrollListener;

    /**
     * -1 means no threshold, so any ratio fires the listener.
     */
    protected float mRatio = -1;

    public SHSPDScrollLinearLayout(Context context) {
        super(context);
    }

    public SHSPDScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHSPDScrollLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    public void onDiscrollve(float ratio) {
        // With mRatio 0.5, a ratio of 0.3 is ignored, 0.6 fires once, and 0.9 is skipped until a
        // reset clears the latch.
        if(mScrollListener != null && (mRatio == -1 || ratio >= mRatio) && !mIsAnimationGo) {
            mScrollListener.onDiscrollve(ratio);
            mIsAnimationGo = true;
        }
    }

    @Override
    public void onResetDiscrollve() {
        if(mScrollListener != null) {
            mScrollListener.onResetDiscrollve();
            mIsAnimationGo = false;
        }
    }
}
