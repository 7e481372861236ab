package com.selrilia.shared_platform.view.allplus.main.panel.benefit.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

/**
 * One event of the benefit tab: image, title, sub-title and period.
 */
class SHSPBenefitEventView(context: Context?, private val mFragment: SHSPMainBenefitFragment?) : SHSPPlusBaseView(context!!) {
    private val image = ImageView(context)
    private val titleText = TextView(context)
    private val subTitleText = TextView(context)
    private val periodText = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(titleText)
            addView(subTitleText)
            addView(periodText)
        })
    }

    fun setData(title: String, subTitle: String, period: String, imageUrl: String) {
        titleText.text = title
        subTitleText.text = subTitle
        periodText.text = period
        image.setImageResource(R.drawable.shsp_main_default_square)
        mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, image, imageUrl, R.drawable.shsp_main_default_square) }
    }
}
