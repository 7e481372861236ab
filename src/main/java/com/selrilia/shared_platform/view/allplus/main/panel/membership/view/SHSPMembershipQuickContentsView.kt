package com.selrilia.shared_platform.view.allplus.main.panel.membership.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

/**
 * One tile of the membership quick section: icon over title, at the width the section gives.
 */
class SHSPMembershipQuickContentsView(context: Context?, private val mFragment: SHSPMainMembershipFragment?) :
    SHSPPlusBaseView(context!!) {
    private val image = ImageView(context)
    private val titleText = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(titleText)
        })
    }

    fun setData(index: Int, title: String, imageUrl: String, width: Int) {
        layoutParams = (layoutParams ?: LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also { it.width = width }
        titleText.text = title
        image.setImageResource(R.drawable.shsp_main_default_square)
        mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, image, imageUrl, R.drawable.shsp_main_default_square) }
    }
}
