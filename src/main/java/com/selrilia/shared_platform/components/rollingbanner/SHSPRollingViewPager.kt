package com.selrilia.shared_platform.components.rollingbanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Pager of a rolling banner: moves to the next page every delay while rolling is on (not while it
 * is touched), slides pages in scrollingDelay ms, and ignores swipes when flingAble is false.
 */
class SHSPRollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var flingAble = true
    var scrollingDelay = 250

    private var rolling = false
    private var smoothScroll = true
    private var delay = 3000L

    private val rollRunnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (rolling && count > 1) {
                setCurrentItem(if (currentItem + 1 < count) currentItem + 1 else 0, smoothScroll)
                postDelayed(this, delay)
            }
        }
    }

    init {
        // ViewPager has no setter for its scroll duration: its scroller is swapped for one that
        // takes scrollingDelay.
        runCatching {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, scrollingDelay)
                }
            })
        }
    }

    fun enableRolling(enable: Boolean) {
        rolling = enable
        restartRolling()
    }

    fun setAutoScrollingSmooth(smooth: Boolean) {
        smoothScroll = smooth
    }

    fun setDelay(delay: Int) {
        this.delay = delay.toLong()
        restartRolling()
    }

    /** Shows the adapter's items again, from the first item (in the middle rounds when it loops). */
    fun notifyDataSetChanged() {
        val adapter = adapter ?: return
        adapter.notifyDataSetChanged()
        val realCount = (adapter as? SHSPRollingViewPagerAdapter<*>)?.realCount ?: adapter.count
        val start = if (realCount > 0 && adapter.count > realCount) adapter.count / 2 - (adapter.count / 2) % realCount else 0
        setCurrentItem(start, false)
        restartRolling()
    }

    private fun restartRolling() {
        removeCallbacks(rollRunnable)
        if (rolling) postDelayed(rollRunnable, delay)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(rollRunnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartRolling()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = flingAble && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = flingAble && super.onTouchEvent(ev)

    override fun onDetachedFromWindow() {
        removeCallbacks(rollRunnable)
        super.onDetachedFromWindow()
    }
}
