/*
 * Shows a frame animation as a progress indicator. The background is loaded from a drawable
 * resource and started by a task posted to the view's message queue, and later visibility changes
 * start or stop it.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrilia.shared_platform.R;

public class SHSPProgImageView extends ImageView {
    private AnimationDrawable mAnimation;

    public SHSPProgImageView(Context context) {
        super(context);
        initView();
    }

    public SHSPProgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    initView();
    }

    public SHSPProgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shsp_text_progress);
        // The cast requires shsp_text_progress to be an animation drawable; any other drawable
        // throws ClassCastException here.
        mAnimation  = (AnimationDrawable) getBackground();

        // Starting is posted to run later on the UI thread, after the constructor returns.
        post(new Runnable(){

            @Override
            public void run() {
                if(mAnimation != null){
                    mAnimation.start();
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any visibility other than VISIBLE, including INVISIBLE, stops the frames.
        if(visibility == View.VISIBLE){
            mAnimation.start();
        }else{
            mAnimation.stop();
        }
    }
}
