package com.selrilia.shared_platform.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that passes scroll-progress callbacks on to a registered listener. onDiscrollve
 * calls the listener once the ratio reaches the threshold given to setRatio, then latches so
 * repeats are ignored. onResetDiscrollve calls the listener's reset and clears the latch so the
 * next pass can fire again.
 */
public class SHSPDScrollRelativeLayout extends RelativeLayout implements SHSPDiscrollvable, SHSPDScrollLayout {
    public interface OnScrollListener {
        public void onDiscrollve(float ratio);
        public void onResetDiscrollve();
    }

    /**
     * True after one listener call; cleared only by onResetDiscrollve.
     */
    protected boolean mIsAnimationGo;

    private OnScrollListener mScrollListener;

    /**
     * -1 disables the threshold check, so any ratio fires.
     */
    protected float mRatio = -1;

    public SHSPDScrollRelativeLayout(Context context) {
        super(context);
    }

    public SHSPDScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHSPDScrollRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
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
        // With mRatio 0.5, a ratio of 0.3 does nothing, 0.6 fires once, and 0.9 is skipped until a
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
