/*
 * Starts view animations and returns each Animation so the caller can cancel it or attach
 * listeners. repeatCount goes straight to setRepeatCount, so 0 plays once and Animation.INFINITE
 * loops. ANIMATION_TYPE lists animation styles callers can choose between; none of the start
 * methods here reads it.
 */
package com.selrilia.shared_platform.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.selrilia.shared_platform.core.animation.SHSPSwipeAnimation;

public class SHSPAnimationUtils {

    /**
     * 애니메이션 타입
     */
    public enum ANIMATION_TYPE {

        /**
         * 애니메이션을 적용하지 않는다.
         */
        NONE,

        /**
         * 수평 방향의 스와이프 애니메이션
         */
        HORIZONTAL_SWIPE,

        /**
         * 수직 방향의 스와이프 애니메이션
         */
        VERTICAL_SWIPE,

        /**
         * 수직 방향의 스와이프 애니메이션 타입 1
         */
        VERTICAL_SWIPE_TYPE1,
        /*
        애니메이션 크기 확대/축소
         */
        ZOOM_IN_AND_OUT,
        /*
        애니메이션 회전 : Y축으로 회전
         */
        FLIP_HORIZONTAL,

        /**
         * 앱이 자체 적으로 정의하고 있는 경우 -> 스와이프 등을 사용하지 않는다.
         */
        ANIMATION_SELF
    }


    /**
     * Duration and motion come from SHSPSwipeAnimation itself; only the repeat count is set here.
     */
    public static Animation startSwipeAnimation(ImageView targetView, int repeatCount) {
        Animation animation = new SHSPSwipeAnimation();
        animation.setRepeatCount(repeatCount);
        targetView.startAnimation(animation);

        return animation;
    }

    /**
     * Scales from 80% to 160% of the view's size around its center over one second, and the bounce
     * interpolator makes each cycle end in bounces at full size.
     */
    public static Animation startZoomIn(ImageView targetView, int repeatCount) {

        ScaleAnimation animation = new ScaleAnimation(0.8f,
                1.6f, 0.8f, 1.6f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(repeatCount);
        animation.setInterpolator(AnimationUtils
                .loadInterpolator(targetView.getContext(),
                        android.R.anim.bounce_interpolator));

        targetView.startAnimation(animation);

        return animation;
    }


    /**
     * Turns the view a quarter turn, 0 to 90 degrees, around its center over 1.5 seconds while
     * slowing down; setFillAfter keeps it drawn at 90 degrees after it ends instead of snapping
     * back.
     */
    public static Animation startRotation(View targetView, int repeatCount) {
        Animation rotateAnim = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1500);
        rotateAnim.setRepeatCount(repeatCount);
        rotateAnim.setInterpolator(new DecelerateInterpolator());
        rotateAnim.setFillAfter(true);
        targetView.startAnimation(rotateAnim);

        return rotateAnim;
    }
}
