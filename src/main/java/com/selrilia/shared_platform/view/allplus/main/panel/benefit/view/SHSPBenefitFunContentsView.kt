package com.selrilia.shared_platform.view.allplus.main.panel.benefit.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

/**
 * One contents row of the benefit tab's fun section: image and title; a tap opens the contents.
 */
class SHSPBenefitFunContentsView(context: Context?, private val mFragment: SHSPMainBenefitFragment?) : SHSPPlusBaseView(context!!) {
    private val image = ImageView(context)
    private val titleText = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(image)
            addView(titleText)
        })
    }

    fun setData(contents: JSONObject) {
        titleText.text = contents.optString("sraFstCotTt")
        image.setImageResource(R.drawable.shsp_main_default_square)
        mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, image, contents.optString("sraCotImgUrlAr"), R.drawable.shsp_main_default_square) }
        setOneClickListener(this) {
            (mFragment?.activity as? SHSPBaseActivity)?.let { SHSPMainUtil.instance().movePage(it, contents, "12") }
        }
    }
}
