/*
 * Placeholder that shows an animated progress drawable until an image is supplied, then swaps it
 * for the image. Both children are centred in a RelativeLayout. After either setImage overload
 * runs, mIsSetData keeps startProgress from bringing the spinner back and makes stopProgress show
 * the image.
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

public class SHSPLoadingImageView extends RelativeLayout {

    private ImageView mProgressBar;
    private ImageView mImageView;

    private AnimationDrawable mAnimation;
    /**
     * Set to true by either setImage overload and never cleared, so it decides what startProgress
     * and stopProgress show.
     */
    private boolean mIsSetData;

    public SHSPLoadingImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public SHSPLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SHSPLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LayoutParams source = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        source.addRule(RelativeLayout.CENTER_IN_PARENT);

        LayoutParams pressParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mImageView = new ImageView(context);
        mImageView.setLayoutParams(source);
        mImageView.setBackgroundColor(Color.TRANSPARENT);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        mProgressBar = new ImageView(context);
        mProgressBar.setLayoutParams(pressParams);
        mProgressBar.setBackgroundResource(R.drawable.shsp_text_progress);
        // Frames come from the background drawable cast to AnimationDrawable, so the drawable
        // resource must be an animation list.
        mAnimation = (AnimationDrawable) mProgressBar.getBackground();

        addView(mProgressBar);
        // The image view is added last, so it draws above the progress view.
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
        mImageView.setAdjustViewBounds(true);
    }

    public void startProgress() {
        // Once an image is set, startProgress does nothing.
        if (mIsSetData) {
            return;
        }
        mProgressBar.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        // The start is posted to the view's message queue instead of being called directly, so it
        // runs on a later pass of the UI thread.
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
        // When no image has been set, both children end up hidden and the view shows nothing.
        mImageView.setVisibility(mIsSetData ? VISIBLE : GONE);
        mAnimation.stop();
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }
}
