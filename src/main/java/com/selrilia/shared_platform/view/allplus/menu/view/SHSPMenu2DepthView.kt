/*
 * Shows a menu item's title as a tappable row with a divider line beneath it. initView inflates
 * the row during base construction, fills the text from mData and sends taps on the text to
 * menuListener. hideLine lets the owner drop the divider.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

/**
 * menu item의 2depth만 보여지도록한다.
 */
class SHSPMenu2DepthView : SHSPMenuBaseView {

    private lateinit var binding: ShspMenuListDepth2ViewBinding

    constructor(context: Context, menuData: ResponseMenuListItem) : super(context, menuData)

    override fun initView() {

        binding = ShspMenuListDepth2ViewBinding()
        binding.setLayout(context, R.layout.shsp_menu_list_depth2_view)

        addView(binding.root)

        mData?.let { item ->
            binding.shspMenuListDepth2Text.text = item.title
            // menuListener is read at tap time, so a listener assigned after construction still
            // receives the item.
            binding.shspMenuListDepth2Text.setOnClickListener {
                menuListener(item)
            }
        }

    }

    /**
     * GONE rather than INVISIBLE, so the divider also stops taking layout space.
     */
    fun hideLine() {
        binding.shspMenuListDepth2Line.visibility = View.GONE
    }

    inner class ShspMenuListDepth2ViewBinding {
        lateinit var root: View
        lateinit var shspMenuListDepth2Text: SHSPTextView

        lateinit var shspMenuListDepth2Line: View

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            root = inflater.inflate(layoutId, this@SHSPMenu2DepthView, false)
            shspMenuListDepth2Text = root.findViewById(R.id.shsp_menu_list_depth2_text)
            shspMenuListDepth2Line = root.findViewById(R.id.shsp_menu_list_depth2_line)
        }
    }
}
