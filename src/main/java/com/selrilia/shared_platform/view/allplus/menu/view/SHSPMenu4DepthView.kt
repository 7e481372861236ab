/*
 * Shows a menu item as a tappable cell sized for two per row, like the depth-3 cell but narrower,
 * because both the outer and the inner side margins are taken off the screen width first. initView
 * inflates, sizes and fills the cell and forwards taps to menuListener. Unlike depth 3,
 * setTextFont stays the base no-op.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

/**
 * menu item의 4depth가 보여지도록한다.
 * 4depth의 각각의 menuItem에 대해서 클릭할때마다 menuListener가 적용된다.
 */
class SHSPMenu4DepthView : SHSPMenuBaseView {
    constructor(context: Context, menuData: ResponseMenuListItem) : super(context, menuData)

    private lateinit var binding: ShspMenuListDepth4ViewBinding

    override fun initView() {

        binding = ShspMenuListDepth4ViewBinding()
        binding.setLayout(context, R.layout.shsp_menu_list_depth4_view)

        addView(binding.root)

        // 바깥쪽 좌우 여백
        val margin: Int = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2

        // 안쪽 좌우 여백
        val margin2: Int = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp) * 2

        val metrics: DisplayMetrics =
            SHSPMainUtil.instance().getDisplayMetrics(context)!!

        // 여백을 뺀 화면 너비를 2열로 나눈다.
        val widthPixels: Int = (metrics.widthPixels - margin - margin2) / 2

        binding.root.layoutParams.width = widthPixels

        // When the view is built through the attribute constructors, mData is null, so the cell
        // keeps its inflated text and gets no click listener.
        mData?.let { item ->
            binding.shspMenuListDepth4Text.text = item.title
            binding.shspMenuListDepth4Text.setOnClickListener {
                menuListener(item)
            }
        }

    }

    inner class ShspMenuListDepth4ViewBinding {
        lateinit var root: View
        lateinit var shspMenuListDepth4Text: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            root = inflater.inflate(layoutId, this@SHSPMenu4DepthView, false)
            shspMenuListDepth4Text = root.findViewById(R.id.shsp_menu_list_depth4_text)
        }
    }
}
