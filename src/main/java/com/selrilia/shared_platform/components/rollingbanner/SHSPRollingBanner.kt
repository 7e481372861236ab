/*
 * A banner view that inflates a layout holding a rolling view pager, a page indicator and a "more"
 * area, and attaches that layout to itself. During construction it reads styled attributes and
 * pushes each value through the public setters to the pager and indicator. The looping and
 * indicator-visibility flags are only stored, and they take effect at the next setAdapter call,
 * which passes looping to the adapter and binds the indicator to the pager. The page-move helpers
 * step the current item by one in either direction.
 */
package com.selrilia.shared_platform.components.rollingbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter

import com.selrilia.shared_platform.R

class SHSPRollingBanner(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private lateinit var binding: ShspRollingBannerBinding

    private var enableLooping: Boolean = true
    private var enableIndicator = true

    init {
        initView()
    }

    private fun initView() {
        // The binding must be inflated before any setter runs, because every setter reaches its
        // views through it.
        binding = ShspRollingBannerBinding()
        binding.setLayout(context, R.layout.shsp_rolling_banner)

        // Defaults when an attribute is absent: rolling off, fling on, smooth scroll on, 3000
        // rolling delay, 250 scrolling delay, indicator on, looping on.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SHSPRollingBanner)
        val indicatorResource = typedArray.getResourceId(R.styleable.SHSPRollingBanner_indicatorRes, R.drawable.shsp_main_banner_indicator_selector)
        var enableRolling = typedArray.getBoolean(R.styleable.SHSPRollingBanner_enableRolling, false)
        val flingAble = typedArray.getBoolean(R.styleable.SHSPRollingBanner_flingAble, true)
        val smoothScroll = typedArray.getBoolean(R.styleable.SHSPRollingBanner_smoothScroll, true)
        val rollingDelay = typedArray.getInt(R.styleable.SHSPRollingBanner_rollingDelay, 3000)
        val scrollingDelay = typedArray.getInt(R.styleable.SHSPRollingBanner_scrollingDelay, 250)
        enableIndicator = typedArray.getBoolean(R.styleable.SHSPRollingBanner_enableIndicator, true)
        val indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.SHSPRollingBanner_indicatorMargin,
                resources.getDimensionPixelSize(R.dimen.shsp_rollingbanner_default_indicator_margin))

        val bottomMargin = typedArray.getDimensionPixelSize(R.styleable.SHSPRollingBanner_bottomMargin,
                resources.getDimensionPixelSize(R.dimen.shsp_rollingbanner_default_bottom_margin))
        enableLooping = typedArray.getBoolean(R.styleable.SHSPRollingBanner_enableLooping, true)

        // Auto-rolling is forced off when looping is disabled, but only here; a later
        // setEnableRolling(true) is passed through unchecked.
        if(!enableLooping) {
            enableRolling = false
        }

        setIndicatorResources(indicatorResource, indicatorMargin)
        setEnableRolling(enableRolling)
        setFlingAble(flingAble)
        setSmoothScroll(smoothScroll)
        setRollingDelay(rollingDelay)
        setScrollingDelay(scrollingDelay)
        setBottomMargin(bottomMargin)

        // Recycled only after every attribute has been read, since the typed array cannot be used
        // after this.
        typedArray.recycle()
    }

    fun getViewPager(): SHSPRollingViewPager {
        return binding.viewPager
    }

    fun setIndicatorResources(@DrawableRes resId: Int, indicatorMargin: Int) {
        binding.indicator.setIndicatorResource(resId, indicatorMargin)
    }

    fun setEnableRolling(enableRolling: Boolean) {
        binding.viewPager.enableRolling(enableRolling)
    }

    fun setFlingAble(flingAble: Boolean) {
        binding.viewPager.flingAble = flingAble
    }

    fun setSmoothScroll(smoothScroll: Boolean) {
        binding.viewPager.setAutoScrollingSmooth(smoothScroll)
    }

    fun setRollingDelay(rollingDelay: Int) {
        binding.viewPager.setDelay(rollingDelay)
    }

    fun setScrollingDelay(scrollingDelay: Int) {
        binding.viewPager.scrollingDelay = scrollingDelay
    }

    fun setEnableLooping(enable: Boolean) {
        enableLooping = enable
    }


    fun <T> setAdapter(adapter: SHSPRollingViewPagerAdapter<T>) {
        // The adapter gets the looping flag before it is attached, so that the pager sees its
        // final page count.
        adapter.enableLooping(enableLooping)
        binding.viewPager.adapter = adapter as PagerAdapter?
        binding.viewPager.notifyDataSetChanged()
        // The indicator is bound after the adapter is set, so its refresh reads the new adapter's
        // pages.
        binding.indicator.viewPager = binding.viewPager
        binding.indicator.setHideIndicator(!enableIndicator)
        binding.indicator.notifyDataSetChanged()
    }

    fun setEnableIndicator(enable: Boolean) {
        enableIndicator = enable
    }

    fun setBottomMargin(margin: Int) {
        // The indicator's layout params must be RelativeLayout params, or this cast throws.
        // Reassigning the params requests a new layout with the new margin.
        val param = binding.indicator.layoutParams as RelativeLayout.LayoutParams
        param.bottomMargin = margin
        binding.indicator.layoutParams = param
    }

    fun setMoreClickListener(listener: OnClickListener) {
        binding.moreLayout.setOnClickListener(listener)
    }


    @JvmOverloads
    fun movePrevPage(animate: Boolean = true) {
        // Going back stops at index 0 and does not wrap.
        if (binding.viewPager.currentItem == 0) return
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, animate)
    }

    @JvmOverloads
    fun moveNextPage(animate: Boolean = true) {
        // Returns when the current index equals the adapter count, or -1 when no adapter is set;
        // otherwise it advances by one.
        if (binding.viewPager.currentItem == (binding.viewPager.adapter?.count ?: -1)) return
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, animate)

    }

    /**
     * Inner class, so inflation can use the banner itself as parent.
     */
    inner class ShspRollingBannerBinding {
        lateinit var root: View
        lateinit var viewPager: SHSPRollingViewPager
        lateinit var indicator: SHSPRollingViewPagerIndicator
        lateinit var moreLayout: LinearLayout

        fun setLayout(context: Context, layoutId: Int) {
            // With attachToRoot true, inflate returns the banner, so root is this view and the
            // lookups search the inflated children.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPRollingBanner, true)
            viewPager = root.findViewById(R.id.viewPager)
            indicator = root.findViewById(R.id.indicator)
            moreLayout = root.findViewById(R.id.more_layout)
        }

    }

}
