package com.selrilia.shared_platform.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selrilia.shared_platform.view.allplus.main.adapter.SHSPMainViewPagerAdapter

/**
 * Tab bar of the main panels: one tab per panel (its name), kept in step with the pager, and an
 * underline drawn under the shown tab that follows the swipe.
 */
class SHSPUnderLinePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#366DFF") }
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var position = 0
    private var offset = 0f

    fun setTabLayoutAndViewPager(tabLayout: TabLayout, viewPager: ViewPager, adapter: SHSPMainViewPagerAdapter) {
        this.tabLayout = tabLayout
        this.viewPager = viewPager
        tabLayout.removeOnTabSelectedListener(this)
        tabLayout.removeAllTabs()
        adapter.mFmList.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.pannelName), false) }
        position = viewPager.currentItem
        tabLayout.getTabAt(position)?.select()
        tabLayout.addOnTabSelectedListener(this)
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.getTabAt(position)?.takeUnless { it.isSelected }?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (viewPager?.currentItem != tab.position) viewPager?.setCurrentItem(tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tabs = tabLayout ?: return
        val current = tabs.getTabAt(position)?.view ?: return
        val next = tabs.getTabAt(position + 1)?.view
        val left = current.left + ((next?.left ?: current.left) - current.left) * offset
        val right = current.right + ((next?.right ?: current.right) - current.right) * offset
        canvas.drawRect(left, 0f, right, height.toFloat(), paint)
    }
}
