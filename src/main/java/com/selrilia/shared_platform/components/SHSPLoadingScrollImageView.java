/*
 * Spinner-then-image placeholder like SHSPLoadingImageView, except that the image view fills the
 * layout without a centring rule and uses CENTER_INSIDE scaling, so the image is never enlarged
 * beyond its size. mIsSetData records that an image has been set, after which startProgress no
 * longer shows the spinner. setAdjustViewBounds passes its argument through to the image view.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;

public class SHSPLoadingScrollImageView extends RelativeLayout {

    private ImageView mProgressBar;
    private ImageView mImageView;

    private AnimationDrawable mAnimation;
    /**
     * Set to true by either setImage overload and never cleared; it decides what startProgress and
     * stopProgress show.
     */
    private boolean mIsSetData;

    public SHSPLoadingScrollImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public SHSPLoadingScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SHSPLoadingScrollImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LayoutParams source = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        LayoutParams pressParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mImageView = new ImageView(context);
        mImageView.setLayoutParams(source);
        mImageView.setBackgroundColor(Color.TRANSPARENT);
        // CENTER_INSIDE shrinks large images to fit but leaves small ones at their own size,
        // centred.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        mProgressBar = new ImageView(context);
        mProgressBar.setLayoutParams(pressParams);
        mProgressBar.setBackgroundResource(R.drawable.shsp_text_progress);
        // The background drawable is cast to AnimationDrawable, so the drawable resource must be
        // an animation list.
        mAnimation = (AnimationDrawable) mProgressBar.getBackground();

        addView(mProgressBar);
        // Added last, so the image draws above the progress view.
        addView(mImageView);
        mIsSetData = false;
    }

    /**
     * Hides the spinner, stops its animation and shows the image; the view then stays in its
     * loaded state.
     */
    public void setImage(int res) {
        mIsSetData = true;

        mImageView.setImageResource(res);
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
        mAnimation.stop();
    }

    public void setImage(Uri uri) {
        mIsSetData = true;

        mImageView.setImageURI(uri);
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
        mAnimation.stop();
    }

    public void setAdjustViewBounds(boolean b) {
        mImageView.setAdjustViewBounds(b);
    }

    public void startProgress() {
        // Does nothing once an image is set.
        if (mIsSetData) {
            return;
        }
        mProgressBar.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        // The start is posted to the view's queue instead of being called directly, so it runs on
        // a later pass of the UI thread.
        mProgressBar.post(new Runnable() {

            @Override
            public void run() {
                if (mAnimation != null) {
                    mAnimation.start();
                }
            }
        });
    }

    public void stopProgress() {
        mProgressBar.setVisibility(GONE);
        // When no image has been set, both children end up hidden.
        mImageView.setVisibility(mIsSetData ? VISIBLE : GONE);
        mAnimation.stop();
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }
}
