package com.selrilia.shared_platform.components

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose page changes slide for a set time (setScrollDuration).
 */
class SHSPViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var scrollDuration = -1

    init {
        // ViewPager has no setter for its scroll duration: its scroller is swapped for one that
        // takes scrollDuration when it is set.
        runCatching {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, if (scrollDuration >= 0) scrollDuration else duration)
                }
            })
        }
    }

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }
}
