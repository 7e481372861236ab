/*
 * A FrameLayout wrapper that reads the system's scaled touch slop when it is created. It can walk
 * up its parents to find the nearest ViewPager, and it can ask its single first child whether it
 * can scroll in a given direction. Touch interception calls a handler and then returns
 * FrameLayout's own decision.
 */
package com.selrilia.shared_platform.components.rollingbanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

class SHSPNestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Climbs the parent chain one level at a time and stops at the first ViewPager; it returns
     * null when it reaches a parent that is not a View.
     */
    private val parentViewPager: ViewPager?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager) v = v.parent as? View
            return v as ViewPager?
        }

    /**
     * Only the first child counts, and this is null when the host is empty.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign of the drag is flipped into a scroll direction: delta 12 gives -1 and delta -5
        // gives 1, while a delta of 0 gives 0.
        val direction = -Math.signum(delta).toInt()
        // Orientation 0 is horizontal and 1 is vertical; any other value throws, and a missing
        // child reports false.
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
