/*
 * Shows a menu item as a tappable cell whose width is half the screen width minus the outer side
 * margins, so two cells fit per row. initView inflates the cell, sets its width, fills the title
 * from mData and forwards taps to menuListener. setTextFont restyles the title.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

/**
 * menu item의 3depth가 보여지도록한다.
 * 3depth의 각각의 menuItem에 대해서 클릭할때마다 menuListener가 적용된다.
 */
class SHSPMenu3DepthView : SHSPMenuBaseView {

    private lateinit var binding: ShspMenuListDepth3ViewBinding

    constructor(context: Context, menuData: ResponseMenuListItem) : super(context, menuData)

    override fun initView() {

        binding = ShspMenuListDepth3ViewBinding()
        binding.setLayout(context, R.layout.shsp_menu_list_depth3_view)

        addView(binding.root)

        // 좌우 여백
        val margin: Int = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2

        // The width comes from the display metrics rather than from the parent, so it can be set
        // before any layout pass.
        val metrics: DisplayMetrics =
            SHSPMainUtil.instance().getDisplayMetrics(context)!!

        // 여백을 뺀 화면 너비를 2열로 나눈다.
        val widthPixels: Int = (metrics.widthPixels - margin) / 2

        // layoutParams is non-null here because the row was inflated with this view as parent.
        // Example: on a 1080 px screen with the dimension at 60 px, margin is 120 and width is
        // (1080 - 120) / 2 = 480. An odd remainder is dropped by integer division.
        binding.root.layoutParams.width = widthPixels

        mData?.let { item ->
            binding.shspMenuListDepth3Text.text = item.title
            binding.shspMenuListDepth3Text.setOnClickListener {
                menuListener(item)
            }
        }

    }

    /**
     * Overrides the base no-op so callers can restyle the title through the base type.
     */
    override fun setTextFont(font: SHSPFontManager.CustomFont) {
        binding.shspMenuListDepth3Text.setCustomFont(font)
    }

    inner class ShspMenuListDepth3ViewBinding {
        lateinit var root: View
        lateinit var shspMenuListDepth3Text: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            root = inflater.inflate(layoutId, this@SHSPMenu3DepthView, false)
            shspMenuListDepth3Text = root.findViewById(R.id.shsp_menu_list_depth3_text)
        }
    }
}
