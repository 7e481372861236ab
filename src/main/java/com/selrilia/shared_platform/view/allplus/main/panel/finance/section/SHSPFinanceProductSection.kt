/*
 * Builds a finance panel section that shows product tiles from a list of JSON objects in a flow
 * layout. Callers fill contentsData and call draw, which shows or hides the section and passes
 * each item with its position to addContentsView. clear empties the data, resets childData and
 * removes the tiles so a fresh draw can follow. Tile width splits the padded screen width across
 * maxCountOfRow, which initView sets. A tile click either moves to a linked page or opens a
 * product popup, depending on the item's sraCotTcd.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.view.SHSPFinanceProductContentsView
import com.selrilia.shared_platform.view.allplus.main.popup.center.SHSPMainProductPopupFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.base.SHSPPopupCenterFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONArray
import org.json.JSONObject

class SHSPFinanceProductSection(
    context: Context,
    fragment: SHSPMainFinanceFragment
): SHSPFinanceBaseSection(context, fragment) {

    /**
     * Filled by callers before draw; draw reads it in order, and each item's index becomes its
     * analytics position.
     */
    var contentsData = ArrayList<JSONObject>()
    /**
     * Tiles per row: 6 when the folded display check passes, else 4. It starts at 0, so initView
     * must run before addContentsView or the width division throws ArithmeticException.
     */
    private var maxCountOfRow: Int = 0

    private lateinit var binding: ShspMainFinanceSectionProductBinding
    /**
     * Collects items whose sraCotTcd is M, which get no tile here; clear swaps in a new empty
     * array.
     */
    var childData: JSONArray? = JSONArray()

    inner class ShspMainFinanceSectionProductBinding {
        lateinit var root: View
        lateinit var shspFinanceProductContentsLayout: SHSPFlowLayout

        fun setLayout(context: Context, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPFinanceProductSection, false)
            shspFinanceProductContentsLayout = root.findViewById(R.id.shsp_finance_product_contents_layout)
        }
    }

    override fun initialize(context: Context) {
        // binding is lateinit, so it is built and its root attached to this section before
        // super.initialize and before anything reads it.
        binding = ShspMainFinanceSectionProductBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_product)
        this.addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        maxCountOfRow = if(SHSPMainUtil.instance().checkFoldedDisplay(context)) 6 else 4
        // With no spacing, maxCountOfRow tiles of contentsWidth fill the padded width.
        binding.shspFinanceProductContentsLayout.setChildSpacing(0)
        binding.shspFinanceProductContentsLayout.setRowSpacing(0f)
    }

    /**
     * index is the item's position in contentsData and only feeds the popup's analytics type.
     */
    fun addContentsView( index : Int, contentsData: JSONObject) {
        val categoryType = contentsData.optString("sraCotTcd")
        if(categoryType != "M") {
            val totalPadding = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2
            val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)!!
            // Example: a 1080 px screen where the 20dp dimension is 60 px gives (1080 - 120) / 4 =
            // 240 px per tile, or 160 px with six per row; integer division drops any remainder.
            val contentsWidth = (displayMetrics.widthPixels - totalPadding) / maxCountOfRow

            var content = SHSPFinanceProductContentsView(context, mFragment)

            val title = contentsData.optString("sraFstCotTt", "")
            val url = contentsData.optString("sraCotImgUrlAr", "")

            content.setData(title, url, contentsWidth)

            // The tag carries sraEvtPupMstN so the click handler can read it back from the clicked
            // view.
            content.tag = contentsData.optString("sraEvtPupMstN", "")
            content.isHapticFeedbackEnabled = true
            this.setOneClickListener(content) {
                mFragment?.let { fragment ->
                    fragment.activity?.let { activity ->
                        if (activity !is SHSPBaseActivity) return@setOneClickListener
                        if( categoryType == "I") {
                            // 연결 페이지로 이동
                            SHSPMainUtil.instance().movePage(activity, contentsData, "11")
                        }
                        else if( categoryType == "G")  {
                            // 상품 팝업 표시
                            SHSPCommonUtil.setHaptic(it)

                            // Popup input is the tag value plus A followed by the analytics main
                            // type for this index.
                            var objectData = JSONObject()
                            objectData.put("sraEvtPupMstN", it.tag)
                            objectData.put("analyticsMainType", "A"+SHSPMainUtil.instance().getAnalyticsMainType(index))

                            SHSPPopupCenterFragment.Builder(SHSPMainProductPopupFragment())
                                .setActivity(fragment.activity!!)
                                .setTitle(contentsData.optString("sraFstCotTt", ""))
                                .setObjectData(objectData)
                                .setHeight(SHSPMainUtil.instance()
                                    .getRatioSize(context!!
                                        , R.dimen.shsp_dimen_new_320dp
                                        , R.dimen.shsp_dimen_new_337dp
                                        , R.dimen.shsp_dimen_new_20dp))
                                .setMargin(resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp))
                                .build()
                                .show(fragment.activity!!.supportFragmentManager,"")

                            contentsData.optString("shpIgPlfAtvIfItmCcd", "")
                            contentsData.optString("sraFstCotTt", "")
                        }
                    }
                }
            }
            binding.shspFinanceProductContentsLayout.addView(content)
        }
        else {
            childData?.put(contentsData)
        }
    }

    /**
     * draw only appends, so tiles from an earlier draw stay until clear removes them. An empty
     * list hides the whole section.
     */
    fun draw() {
        if(contentsData.size > 0) {
            binding.root.visibility = View.VISIBLE
            for(i in 0 until contentsData.size) {

                addContentsView(i, contentsData[i])
            }
        }
        else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Visibility is left unchanged here until the next draw sets it.
     */
    fun clear() {
        contentsData.clear()
        childData = JSONArray()
        binding.shspFinanceProductContentsLayout.removeAllViews()
    }

}
