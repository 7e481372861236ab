/*
 * A RelativeLayout that builds one view Animation from its XML attributes at construction and
 * plays it on demand. readAttrs picks the animation type from the animEffect string (TRANSLATE,
 * FLIP_Y, ZOOM_IN_AND_OUT or SWIPE), then applies shared interpolator, duration, repeat and offset
 * settings; an unknown or missing value, or any exception, leaves no animation. invokeAnimation
 * starts it, through View.startAnimation or, for FLIP_Y, the animation's own startAnimation, and
 * makes the layout visible; revokeAnimation only hides it.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.animation.SHSPAnimation;
import com.selrilia.shared_platform.core.animation.SHSPFlipHorizontalAnimation;
import com.selrilia.shared_platform.core.component.SHSPLog;

/**
 * Animation util.
 **/
public class SHSPAnimLayout extends RelativeLayout {

    /**
     * Null when no effect was declared, the value was unrecognised, building failed, or the
     * one-argument constructor was used.
     */
    private Animation mAnimation;

    /**
     * True only for FLIP_Y; tells invokeAnimation to cast mAnimation to SHSPAnimation and start it
     * itself instead of passing it to View.startAnimation.
     */
    private boolean mIsUseAnimator;

    /**
     * @param context
     */
    public SHSPAnimLayout(Context context) {
        // Reads no attributes, so mAnimation stays null and invokeAnimation only changes
        // visibility.
        super(context);
    }

    /**
     * @param context
     * @param attrs
     */
    public SHSPAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(attrs);
    }

    /**
     * @param context
     * @param attrs
     */
    public SHSPAnimLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        readAttrs(attrs);

    }

    /**
     * @param attrs
     */
    void readAttrs(AttributeSet attrs) {

        // Obtained before the try block; the finally block at the end recycles it on every path,
        // including the early returns.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SHSPAnimLayout);

        String whichAnimation = a.getString(R.styleable.SHSPAnimLayout_animEffect);
        SHSPLog.e("LAYOUT", "SHSPAnimLayout : " + (String) getTag());

        try {

            if (whichAnimation != null) {


                switch (whichAnimation) {
                    case "TRANSLATE":
                        // fromX is a fraction of this view's own width, while toX, fromY and toY
                        // are fractions of the parent's size; e.g. toX 1.0 ends one full parent
                        // width to the right.
                        mAnimation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                a.getFloat(R.styleable.SHSPAnimLayout_fromX, 0),
                                Animation.RELATIVE_TO_PARENT,
                                a.getFloat(R.styleable.SHSPAnimLayout_toX, 0),
                                Animation.RELATIVE_TO_PARENT,
                                a.getFloat(R.styleable.SHSPAnimLayout_fromY, 0),
                                Animation.RELATIVE_TO_PARENT,
                                a.getFloat(R.styleable.SHSPAnimLayout_toY, 0));
                        break;
                    case "FLIP_Y":

                        mAnimation = new SHSPFlipHorizontalAnimation(this);
                        mIsUseAnimator = true;

                        break;
                    case "ZOOM_IN_AND_OUT":

                        // Reuses fromX/toX/fromY/toY as scale factors, and a missing one defaults
                        // to 0, which scales to nothing; pivot types default to RELATIVE_TO_SELF,
                        // so a pivotXValue of 0.5 puts the pivot at the horizontal centre.
                        mAnimation = new ScaleAnimation(a.getFloat(R.styleable.SHSPAnimLayout_fromX, 0),
                                a.getFloat(R.styleable.SHSPAnimLayout_toX, 0),
                                a.getFloat(R.styleable.SHSPAnimLayout_fromY, 0),
                                a.getFloat(R.styleable.SHSPAnimLayout_toY, 0),
                                a.getInt(R.styleable.SHSPAnimLayout_pivotXType,
                                        Animation.RELATIVE_TO_SELF),
                                a.getFloat(R.styleable.SHSPAnimLayout_pivotXValue, 0),
                                a.getInt(R.styleable.SHSPAnimLayout_pivotYType,
                                        Animation.RELATIVE_TO_SELF),
                                a.getFloat(R.styleable.SHSPAnimLayout_pivotYValue, 0));

                        break;
                    case "SWIPE":

                        // Every coordinate type is read from XML, each defaulting to
                        // RELATIVE_TO_SELF.
                        mAnimation = new TranslateAnimation(a.getInt(R.styleable.SHSPAnimLayout_fromXType,
                                Animation.RELATIVE_TO_SELF), a.getFloat(R.styleable.SHSPAnimLayout_fromX, 0), a.getInt(R.styleable.SHSPAnimLayout_toXType, Animation.RELATIVE_TO_SELF), a.getFloat(R.styleable.SHSPAnimLayout_toX, 0), a.getInt(R.styleable.SHSPAnimLayout_fromYType, Animation.RELATIVE_TO_SELF), a.getFloat(R.styleable.SHSPAnimLayout_fromY, 0), a.getInt(R.styleable.SHSPAnimLayout_toYType, Animation.RELATIVE_TO_SELF), a.getFloat(R.styleable.SHSPAnimLayout_toY, 0));

                        break;
                    default:
                        SHSPLog.e("haha", "default");
                        // An unrecognised value returns with mAnimation still null; the finally
                        // block still recycles the attributes.
                        return;
                }
            } else {

                // No animation effect declared
                return;
            }


            // Settings shared by every type: duration, repeat count and start offset default to 0,
            // and the repeat mode comes from the reverse attribute, defaulting to RESTART.
            mAnimation.setInterpolator(getInterpolator(a.getString(R.styleable.SHSPAnimLayout_ipolator)));

            mAnimation.setDuration(a.getInt(R.styleable.SHSPAnimLayout_duration, 0));

            mAnimation.setRepeatCount(a.getInt(R.styleable.SHSPAnimLayout_repeatCount, 0));

            mAnimation.setStartOffset(a.getInt(R.styleable.SHSPAnimLayout_startOffset, 0));

            mAnimation.setRepeatMode(a.getInt(R.styleable.SHSPAnimLayout_reverse, Animation.RESTART));

            mAnimation.cancel();

        } catch (Exception e) {

            // Discards a partly configured animation so invokeAnimation never plays it.
            mAnimation = null;

            SHSPLog.trace(e);

        } finally {

            a.recycle();

        }


    }

    /**
     * @return Animation
     */
    public Animation invokeAnimation() {

        // The view is made visible even when no animation exists, and the returned value may be
        // null.
        if (mAnimation != null) {

            if (!mIsUseAnimator) startAnimation(mAnimation);

            else ((SHSPAnimation) mAnimation).startAnimation();

        }

        setVisibility(View.VISIBLE);

        return mAnimation;

    }

    public void revokeAnimation() {

        // Only hides the view; a running animation is not cancelled here.
        setVisibility(View.INVISIBLE);

    }

    /**
     * @return Animation
     */
    @Override
    public Animation getAnimation() {

        // Returns the configured animation even before it has been started; otherwise falls back
        // to the view's current animation.
        if (mAnimation != null) return mAnimation;

        return super.getAnimation();

    }

    /**
     * @param interpolator
     * @return Interpolator
     */
    public Interpolator getInterpolator(String interpolator) {

        // Null or any value other than "BOUNCE" yields a linear interpolator; "BOUNCE" loads the
        // platform bounce interpolator.
        if (interpolator == null) return new LinearInterpolator();

        switch (interpolator) {

            case "BOUNCE":

                return AnimationUtils.loadInterpolator(getContext(), android.R.anim.bounce_interpolator);

            default:

                return new LinearInterpolator();

        }


    }
}
