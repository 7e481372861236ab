package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.view.SHSPBenefitMediaHashTagView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

/**
 * Finance media section of the benefit tab: a row of hash tags and the contents of the selected
 * tag. The answers are kept per tag code in contentsDataMap, so a tag chosen again is drawn without
 * a request.
 */
class SHSPBenefitMediaSection(context: Context, fragment: SHSPMainBenefitFragment) : SHSPBenefitBaseSection(context, fragment) {
    var selectTagId = ""
    var selectTagNm = ""
    var selectGubun = ""
    val contentsDataMap = HashMap<String, JSONObject>()

    private lateinit var hashTagLayout: LinearLayout
    private lateinit var contentsLayout: LinearLayout

    override fun initialize(context: Context) {
        hashTagLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        contentsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(hashTagLayout) })
            addView(contentsLayout)
        })
        super.initialize(context)
    }

    override fun initView() {}

    fun clearHashTagLayout() {
        hashTagLayout.removeAllViews()
    }

    /** A tag button; a tap loads (or redraws) that tag's contents. */
    fun addHashTagView(index: Int, mnuId: String, lcd: String, lcdNm: String, gubun: String) {
        val tagView = SHSPBenefitMediaHashTagView(context, mFragment)
        tagView.setHashTagData(lcd, lcdNm)
        setOneClickListener(tagView) { mFragment?.requestFinanceMediaContests(mnuId, lcd, lcdNm, gubun, true) }
        hashTagLayout.addView(tagView)
    }

    /** Marks the tag whose code is lcd as the selected one. */
    fun selectHashTag(lcd: String) {
        for (i in 0 until hashTagLayout.childCount) {
            val child = hashTagLayout.getChildAt(i)
            child.isSelected = child.tag == lcd
        }
    }

    fun clearContentsLayout() {
        contentsLayout.removeAllViews()
    }

    fun addContentsView(index: Int, title: String, subTitle: String, imageUrl: String, url: String) {
        val image = ImageView(context).apply { setImageResource(R.drawable.shsp_main_default_square) }
        mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, image, imageUrl, R.drawable.shsp_main_default_square) }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(image)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = title })
                addView(TextView(context).apply { text = subTitle })
            })
        }
        setOneClickListener(row) {
            mFragment?.activity?.let { SHSPNavigator.instance().open(it, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, JSONObject().put("url", url)) }
        }
        contentsLayout.addView(row)
    }
}
