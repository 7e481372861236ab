package com.selrilia.shared_platform.core.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SHSPFlipHorizontalAnimation extends SHSPAnimation {

    AnimatorSet     mFlipSet = new AnimatorSet();

    public SHSPFlipHorizontalAnimation( View v) {
        mAnimationObject = v;

        // Built in the constructor from the defaults (1000 ms, repeat -1); the duration is applied
        // again at start, so a later setDuration call reaches this animator.
        ObjectAnimator     flip = ObjectAnimator.ofFloat( mAnimationObject, "rotationY", 0, 180);
        flip.setRepeatCount( mRepeatCount);
        flip.setDuration( mDuration);

        mFlipSet.play( flip);
    }


    /*============================================================================================
    PublicMethod
    ============================================================================================*/

    @Override
    public void startAnimation() {
        mFlipSet.setDuration( mDuration);
        mFlipSet.start();
    }

    @Override
    public void cancel() {
        // Stops the AnimatorSet; with infinite repeat this is the only way the flip ends.
        mFlipSet.cancel();
    }

}
