package com.selrilia.shared_platform.components.rollingbanner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of a rolling banner, one per item. With looping on and more than one item the pager gets
 * many rounds of the items, so it can keep moving forward; getView receives the item's own index.
 */
abstract class SHSPRollingViewPagerAdapter<T>(val context: Context, val itemList: ArrayList<T>) : PagerAdapter() {
    private var looping = true

    fun enableLooping(enable: Boolean) {
        looping = enable
    }

    val realCount: Int
        get() = itemList.size

    fun realPosition(position: Int): Int = if (itemList.isEmpty()) 0 else position % itemList.size

    abstract fun getView(position: Int, data: T?): View

    override fun getCount(): Int = if (looping && itemList.size > 1) itemList.size * LOOP_ROUNDS else itemList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val index = realPosition(position)
        val view = getView(index, itemList.getOrNull(index))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    companion object {
        const val LOOP_ROUNDS = 1000
    }
}
