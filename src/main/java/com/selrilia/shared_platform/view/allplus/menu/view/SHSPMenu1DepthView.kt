/*
 * Shows a menu item's title as a single inflated text row with no click handling, and keeps the
 * item's menuId in the text view's tag so getMenuId can read it back later. initView builds the
 * row while the base constructor runs, then fills the row from mData.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

/**
 * menu item의 1depth만 보여지도록한다.
 * 클릭 리스너는 두지 않고 menuId를 텍스트뷰의 tag로 보관한다.
 */
class SHSPMenu1DepthView : SHSPMenuBaseView {

    private lateinit var binding: ShspMenuListDepth1ViewBinding

    constructor(context: Context, menuData: ResponseMenuListItem) : super(context, menuData)

    override fun initView() {
        binding = ShspMenuListDepth1ViewBinding()
        binding.setLayout(context, R.layout.shsp_menu_list_depth1_view)

        addView(binding.root)

        mData?.let {
            binding.shspMenuListDepth1Text.text = it.title
            binding.shspMenuListDepth1Text.tag = it.menuId
        }
    }

    /**
     * Reads the id back from the tag. It returns an empty string when the tag is null, as happens
     * when the view was built without menu data.
     */
    fun getMenuId(): String {
        return if(binding.shspMenuListDepth1Text.tag != null){
            binding.shspMenuListDepth1Text.tag.toString()
        } else {
            ""
        }
    }

    inner class ShspMenuListDepth1ViewBinding {
        lateinit var root: View

        lateinit var shspMenuListDepth1Text: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            root = inflater.inflate(layoutId, this@SHSPMenu1DepthView, false)
            shspMenuListDepth1Text = root.findViewById(R.id.shsp_menu_list_depth1_text)
        }
    }
}
