/*
 * Runs Android view animations for showing, hiding, moving, bouncing, spinning and resizing views.
 * Most methods build a legacy view Animation, override its duration and interpolator, wrap the
 * caller's optional listener, and start the animation on the view. Show methods make the view
 * VISIBLE before starting, and hide methods set it to GONE in onAnimationEnd. expand and collapse
 * instead change the parent's layoutParams.height on every frame and report progress through
 * SHSPAnimationListener. A single shared object is handed out by instance().
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

import com.selrilia.shared_platform.R

import kotlin.jvm.JvmStatic

/**
 * Holds no state of its own, so one object from instance() can serve any number of views at once.
 */
class SHSPAnimationUtil {

    /**
     * The view is made visible before the animation starts, so the fade from 0 to 1 plays on a
     * view that is shown. With a null view the animation is built but never started, so the
     * listener gets no callbacks.
     */
    fun fadeIn(
            view: View?, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        if(view!=null) {
            view.visibility = View.VISIBLE
        }
        val alpha = AlphaAnimation(0.0f, 1.0f)
        alpha.duration = duration
        alpha.interpolator = interpolator
        // Every callback is passed on unchanged, and only when a listener was given.
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation?) {
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                listener?.onAnimationRepeat(animation)
            }
        })
        if(view!=null) {
            view.startAnimation(alpha)
        }
    }

    /**
     * The view stays laid out while it fades and becomes GONE only in onAnimationEnd, before the
     * caller's onAnimationEnd runs.
     */
    fun fadeOut(
            view: View?, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = duration
        alpha.interpolator = interpolator
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                if(view!=null) {
                    view.visibility = View.GONE
                }
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }
        })
        if(view!=null) {
            view.startAnimation(alpha)
        }
 }

    /**
     * Loads the sp_menu_right_in resource. Alpha is 0 until onAnimationStart so the view does not
     * appear at its final place before the slide's first frame.
     */
    fun slideLeftIn(
            view: View, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.requestLayout()
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.sp_menu_right_in)
        // Setting these after loading replaces any duration and interpolator given in the
        // animation resource.
        anim.duration = duration
        anim.interpolator = interpolator
        anim.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        // Alpha goes back to 1 here, so from now on the view's look comes only
                        // from the slide.
                        view.alpha = 1f
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(anim)
    }

    /**
     * Loads the sp_menu_right_out resource. The view keeps its space during the slide and becomes
     * GONE only when it ends.
     */
    fun slideRightOut(
            view: View, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.sp_menu_right_out)
        anim.duration = duration
        anim.interpolator = interpolator
        anim.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = View.GONE
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(anim)
    }

    /**
     * Animates an Int from startValue to endValue, and the listener reads each frame's value
     * through animatedValue. The animator is started here and not returned.
     */
    fun value(
            startValue: Int, endValue: Int, duration: Long, interpolator: Interpolator, listener: ValueAnimator.AnimatorUpdateListener?) {
        val valueAnim = ValueAnimator.ofInt(startValue, endValue)
        valueAnim.duration = duration
        valueAnim.interpolator = interpolator
        valueAnim.addUpdateListener(listener)
        valueAnim.start()
    }

    /**
     * The four-float TranslateAnimation takes pixel offsets from the view's layout position.
     * fillAfter is not set, so the view is drawn back at its layout position after the last frame.
     */
    fun move(view: View,
             fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long,
             interpolator: Interpolator, listener: Animation.AnimationListener?) {
        val anim = TranslateAnimation(
                fromX, toX, fromY, toY)
        anim.duration = duration
        anim.interpolator = interpolator
        anim.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(anim)
    }

    /**
     * clearAnimation first stops any animation already running on the view. startOffset holds the
     * drop back for that many milliseconds before the bounce begins.
     */
    fun bounce(
            view: View, fromY: Float, toY: Float, startOffset: Long, duration: Long, listener: Animation.AnimationListener?) {
        view.clearAnimation()
        val anim = TranslateAnimation(
                0.0f, 0.0f, fromY, toY)
        anim.startOffset = startOffset
        anim.duration = duration
        // Keeps the final offset on screen until onAnimationEnd clears it.
        anim.fillAfter = true
        anim.interpolator = BounceInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Clearing drops the kept offset. Laying the view out again at its own current
                // bounds draws it at its layout position, and only then is the caller told the
                // animation ended.
                view.clearAnimation()
                view.layout(
                        view.left, view.top,
                        view.right, view.bottom
                )
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }
        })
        view.startAnimation(anim)
    }

    /**
     * Starts the view height pixels below its place and moves it back to 0. For example, a height
     * of 300 starts the view 300 px lower. The view is made visible first so the slide can be
     * seen.
     */
    fun slideUp(
            view: View, height: Float, duration: Long,
            interpolator: Interpolator, listener: Animation.AnimationListener?) {
        view.visibility = View.VISIBLE
        view.requestLayout()
        val animSlide = TranslateAnimation(
                0.0f, 0.0f, height, 0.0f)
        animSlide.duration = duration
        animSlide.interpolator = interpolator
        animSlide.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(animSlide)
    }

    /**
     * Moves the view down by height pixels, then sets it to GONE at the end, so it does not snap
     * back into sight.
     */
    fun slideDown(
            view: View, height: Float, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        val animSlide = TranslateAnimation(
                0.0f, 0.0f, 0f, height)
        animSlide.duration = duration
        animSlide.interpolator = interpolator
        animSlide.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = View.GONE
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(animSlide)
    }

    /**
     * Turns the view 0 to 360 degrees about its own centre (0.5 of its width and height). With
     * INFINITE repeats, onAnimationRepeat fires after each turn and onAnimationEnd comes only when
     * the animation is cancelled or cleared.
     */
    fun rotate(view: View, duration: Long, interpolator: Interpolator, listener: Animation.AnimationListener?) {
        val anim = RotateAnimation(
                0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f)
        anim.duration = duration
        anim.interpolator = interpolator
        anim.repeatCount = Animation.INFINITE
        anim.setAnimationListener(
                object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        listener?.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                         listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }
                }
        )
        view.startAnimation(anim)
    }

    /**
     * Passes a null height, so the other overload measures the contents.
     */
    fun expand(activity: Activity, parent: View, contents: View, duration: Long?, lintener:SHSPAnimationListener?) {
        expand(activity, parent, contents, null, duration , lintener)
    }

    /**
     * Grows parent from 1 px to the contents' height. contents is held at that full height from
     * the start, so only parent's height changes while it opens.
     */
    fun expand(activity: Activity, parent: View, contents: View, height: Int?, duration: Long?, lintener:SHSPAnimationListener?) {
        parent.visibility = View.VISIBLE
        contents.visibility = View.VISIBLE

        // Without an explicit height, measure the contents at the width of their parent
        val targetHeight: Int
        if(height==null) {
            // Uses the width of contents' own view parent, which need not be the parent argument.
            // It throws if contents has no parent, and measures at width 0 if that parent is not
            // laid out yet.
            contents.measure(
                    View.MeasureSpec.makeMeasureSpec((contents.parent as View).width,
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            targetHeight = contents.measuredHeight
        }else{
            targetHeight = height
        }
        // Fixes parent at 1 px before the first frame, so it opens from nearly closed and does not
        // flash at its full height.
        parent.layoutParams.height = 1
        contents.layoutParams.height = targetHeight

        parent.requestLayout()
        contents.requestLayout()

        val animation = object : Animation() {
            // On every frame except the last, the parent height is the target scaled by progress,
            // e.g. 400 px at 0.25 gives 100 px. On the final frame it is set to the target and
            // onFinish runs.
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // The listener gets progress on every frame, including the last one, before
                // onFinish.
                lintener?.applyTransformation(interpolatedTime)
                if(interpolatedTime==1f){
                    parent.layoutParams.height = targetHeight
                    lintener?.onFinish()
                }else{
                    // applyTransformation runs on the UI thread, and there runOnUiThread runs the
                    // block at once.
                    activity.runOnUiThread {
                        parent.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                    }
                }

                // Without these requests the height set above would not take effect until
                // something else asked for a layout.
                contents.requestLayout()
                parent.requestLayout()
            }
        }

        if ( duration == null ) {
            // With no duration given it takes 1 ms per dp of height, e.g. 400 px at density 2.0
            // gives 200 ms. The Long conversion drops any fraction.
            animation.duration = (targetHeight / parent.context.resources.displayMetrics.density).toLong()
        } else {
            animation.duration = duration
        }
        animation.interpolator = AccelerateDecelerateInterpolator()
        parent.startAnimation(animation)
    }

    /**
     * Shrinks parent from its current measured height to 0, then hides both views. A parent not
     * yet measured has height 0, which gives no visible change and a 0 ms default duration.
     */
    fun collapse(parent: View, contents: View, duration: Long?, lintener:SHSPAnimationListener?) {
        val initialHeight = parent.measuredHeight
        // Contents are hidden at once rather than squeezed while the parent closes.
        contents.alpha = 0f
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                lintener?.applyTransformation(interpolatedTime)
                if(interpolatedTime==1f){
                    parent.visibility = View.GONE
                    contents.visibility = View.GONE
                    // Both heights go back to WRAP_CONTENT and alpha to 1, so the views are in
                    // their normal state when shown again.
                    parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    contents.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    contents.alpha = 1f
                    lintener?.onFinish()
                }else{
                    // Height falls linearly with progress, e.g. 400 px at 0.25 gives 300 px.
                    parent.layoutParams.height = (initialHeight - initialHeight * interpolatedTime).toInt()
                }
                contents.requestLayout()
                parent.requestLayout()
            }
        }
        if ( duration == null ) {
            // Uses the same 1 ms per dp default as expand.
            animation.duration = (initialHeight / parent.context.resources.displayMetrics.density).toLong()
        } else {
            animation.duration = duration
        }
        animation.interpolator = AccelerateDecelerateInterpolator()
        parent.startAnimation(animation)
    }

    /**
     * Used by expand and collapse: applyTransformation gets the interpolated progress from 0 to 1
     * on each frame, and onFinish is called after the frame where progress reaches 1.
     */
    interface SHSPAnimationListener{
        fun applyTransformation(interpolatedTime:Float)
        fun onFinish()
    }

    companion object {
        /**
         * Volatile makes an instance stored by one thread visible to the unlocked read in
         * instance() on other threads.
         */
        @Volatile private var instance: SHSPAnimationUtil? = null

        @JvmStatic fun instance() : SHSPAnimationUtil {
            // The first check skips the lock once the instance exists. The second check inside the
            // lock stops two threads that both saw null from each creating one.
            return instance ?: synchronized(this) {
                 instance ?:
                SHSPAnimationUtil().also {
                    instance = it
                }
            }
        }
    }
}
