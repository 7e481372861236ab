/*
 * An abstract base for the platform's Android animations that holds a shared target object, a
 * duration and a repeat count, and leaves starting the animation to each subclass's
 * startAnimation.
 */
package com.selrilia.shared_platform.core.animation;

import android.view.animation.Animation;

public abstract class SHSPAnimation extends Animation {
    private static final int DEFAULT_DURATION = 1000;
    private static final int DEFAULT_REPEAT = -1;

    protected Object mAnimationObject;
    protected int mDuration = DEFAULT_DURATION;
    protected int mRepeatCount = DEFAULT_REPEAT;

    /*============================================================================================
    PublicMethod
    ============================================================================================*/
    public void setDuration(int milis){
        // This int overload sits beside Animation's long setDuration and only stores mDuration, so
        // a subclass decides whether and when the value reaches its animator.
        mDuration = milis;
    }

    public abstract void startAnimation();

}
