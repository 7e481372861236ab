/*
 * A menu view built from a ResponseMenuListItem. Its initView override adds one text view that
 * shows the item's title, then sets this view's width, top margin and background.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

class SHSPSearchPopularView(context: Context, menuData: ResponseMenuListItem) :
    SHSPMenuBaseView(context, menuData) {
    override fun initView() {
        // When mData is null, nothing is added and the view keeps its default layout params and
        // background.
        mData?.let {
            val textView = SHSPTextView(context).apply {
                // The dimension is read as whole pixels and applied in px units, so the size is
                // not scaled a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp).toFloat())
                text = it.title
            }

            addView(textView)

            // These are LinearLayout params, so they take effect only when the parent is a
            // LinearLayout.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
            }
            setBackgroundColor(resources.getColor(R.color.md_light_green_400))
        }
    }
}
