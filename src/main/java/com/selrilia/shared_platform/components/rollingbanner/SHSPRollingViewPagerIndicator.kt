package com.selrilia.shared_platform.components.rollingbanner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.selrilia.shared_platform.components.SHSPViewPagerIndicatorLayout

/**
 * Dots of a rolling banner: one per item of the pager's adapter, the shown item's dot selected.
 */
class SHSPRollingViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SHSPViewPagerIndicatorLayout(context, attrs) {

    private var resId = 0
    private var itemCount = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (itemCount > 0) setActiveIndicatorDot(position % itemCount)
        }
    }

    var viewPager: SHSPRollingViewPager? = null
        set(value) {
            field?.removeOnPageChangeListener(pageListener)
            field = value
            value?.addOnPageChangeListener(pageListener)
        }

    fun setIndicatorResource(resId: Int, margin: Int) {
        this.resId = resId
        setMargin(margin)
    }

    fun setHideIndicator(hide: Boolean) {
        visibility = if (hide) GONE else VISIBLE
    }

    fun notifyDataSetChanged() {
        val pager = viewPager ?: return
        val adapter = pager.adapter
        itemCount = (adapter as? SHSPRollingViewPagerAdapter<*>)?.realCount ?: adapter?.count ?: 0
        setIndicatorDots(itemCount, if (itemCount > 0) pager.currentItem % itemCount else 0, resId)
    }
}
