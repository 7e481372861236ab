/*
 * Builds a finance panel section that shows one view per JSON object in a horizontally scrolling
 * row. Callers fill contentsData and call draw, which hides the section when the list is empty and
 * otherwise appends a SHSPFinanceSmartContentsView for each item. clear empties the list and
 * removes those views. Each view is a quarter of the screen width minus side padding, so four fit
 * on screen and any more scroll.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPHorizontalOverScrollView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.view.SHSPFinanceSmartContentsView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

class SHSPFinanceSmartSection(
    context: Context,
    fragment: SHSPMainFinanceFragment
): SHSPFinanceBaseSection(context, fragment) {

    var contentsData = ArrayList<JSONObject>()
    private lateinit var binding: ShspMainFinanceSectionSmartBinding

    inner class ShspMainFinanceSectionSmartBinding {
        lateinit var root: View
        lateinit var shspFinanceSmartScrollLayout: SHSPHorizontalOverScrollView
        lateinit var shspFinanceSmartContentsLayout: LinearLayout

        fun setLayout(context: Context, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPFinanceSmartSection, false)
            shspFinanceSmartScrollLayout = root.findViewById(R.id.shsp_finance_smart_scroll_layout)
            shspFinanceSmartContentsLayout = root.findViewById(R.id.shsp_finance_smart_contents_layout)
        }
    }

    override fun initialize(context: Context) {
        // binding is lateinit, so it must be built here before draw or clear use it; its root is
        // attached before super.initialize.
        binding = ShspMainFinanceSectionSmartBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_smart)
        this.addView(binding.root)
        super.initialize(context)
    }

    /**
     * No setup is needed here; sizes are computed for each item in addContentsView.
     */
    override fun initView() {

    }

    fun addContentsView( contentsData: JSONObject) {
        val totalPadding = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_13dp) +
                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_17dp)
        val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)!!
        // Example: a 1080 px screen where 13dp and 17dp resolve to 39 and 51 px gives (1080 - 90)
        // / 4 = 247 px; integer division drops the remainder.
        val contentsWidth = (displayMetrics.widthPixels - totalPadding) / 4
        val contentsHeight = SHSPMainUtil.instance().getSmartButtonHeight(context)

        var content = SHSPFinanceSmartContentsView(context, mFragment)
        content.setData(contentsData, contentsWidth, contentsHeight)
        binding.shspFinanceSmartContentsLayout.addView(content)
    }

    /**
     * Views from an earlier draw stay until clear runs, since draw only appends.
     */
    fun draw() {
        if(contentsData.size > 0) {
            binding.root.visibility = View.VISIBLE
            for(jsonObject in contentsData) {
                addContentsView(jsonObject)
            }
        }
        else {
            binding.root.visibility = View.GONE
        }
    }

    fun clear() {
        contentsData.clear()
        binding.shspFinanceSmartContentsLayout.removeAllViews()
    }
}
