/*
 * Shows a paged welcome section for the finance panel: a greeting title above a pager whose pages
 * each hold one row of content cards built from JSON objects. initialize inflates the layout
 * through the inner binding class and attaches it, and initView then sets the cards per page, the
 * greeting, the pager padding and the adapter. Callers fill contentsData and call draw, which
 * copies each entry into the adapter's list and sets up the page indicator, or hides the section
 * when nothing is there. clear empties both lists.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPMeasuredViewPager
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.components.SHSPViewPagerIndicatorLayout
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.view.SHSPFinanceWelcomeContentsView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.util.ArrayList

import org.json.JSONObject

class SHSPFinanceWelcomeSection constructor(context: Context,
                                                          fragment: SHSPMainFinanceFragment) : SHSPFinanceBaseSection(context, fragment) {
    /**
     * Source list filled by callers; draw copies its entries into the adapter, so later changes
     * here are not shown until draw runs again.
     */
    lateinit var contentsData: ArrayList<JSONObject>
    private lateinit var binding: ShspMainFinanceSectionWelcomeBinding
    private lateinit var viewPagerAdapter: SHSPViewPagerAdapter
    /**
     * Cards per page; stays 0 until initView, and getCount and instantiateItem both divide by it.
     */
    private var maxCountOfRow: Int = 0

    init {
        contentsData = ArrayList()
    }

    override fun initialize(context: Context) {
        // The layout is inflated and added as a child before the base initialize runs, so the
        // binding's views already exist for any later setup.
        binding = ShspMainFinanceSectionWelcomeBinding().apply {
            setLayout(context, R.layout.shsp_main_finance_section_welcome)
        }
        addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        // Folded displays get 4 cards per page and all others get 2.
        maxCountOfRow =
            if (SHSPMainUtil.instance()
                    .checkFoldedDisplay(context)
            ) 4 else 2
        // The greeting puts the user's NAME value in front of a fixed phrase; setTitle can replace
        // it later.
        binding.shspFinanceWelcomeTitle.text =
                    SHSPUser.instance()
                .getString("NAME") + "님에게 맞춘 금융상품\n한번에 준비하세요!"
        viewPagerAdapter = SHSPViewPagerAdapter()
        binding.shspFinanceWelcomeContents.apply {
            // Turning off clipping and padding the pager by 20dp on each side lets the
            // neighbouring pages show inside that padding.
            clipToPadding = false
            clipChildren = false
            setPadding(
                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp), 0,
                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp), 0
            )
        }
        notifyViewPager()
    }

    /**
     * Assigns the adapter again and then refreshes, so the pager rebuilds its pages from the
     * current dataList.
     */
    fun notifyViewPager() {
        binding.shspFinanceWelcomeContents.adapter = viewPagerAdapter
        viewPagerAdapter.notifyDataSetChanged()
    }

    fun setTitle(title: String) {
        // Empty titles are ignored, which keeps the text that is already shown.
        title.let {
            if (!TextUtils.isEmpty(it)) {
                binding.shspFinanceWelcomeTitle.setText(it)
            }
        }
    }

    fun addContentsView(contentsData: JSONObject) {
        viewPagerAdapter.addData(contentsData)
        viewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * draw adds to the adapter without emptying it first, so call clear before drawing again or
     * items repeat.
     */
    fun draw() {
        if (contentsData.size > 0) {
            binding.root.visibility = View.VISIBLE
            contentsData.forEach {
                addContentsView(it)
            }
            binding.shspFinanceWelcomeIndicator.setMargin(
                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
            )
            // The indicator takes the page count at this point, so items added later through
            // addContentsView do not change its dot count.
            binding.shspFinanceWelcomeIndicator.setViewPager(
                binding.shspFinanceWelcomeContents as ViewPager,
                viewPagerAdapter.count,
                R.drawable.shsp_main_banner_indicator_selector
            )
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Only the data is emptied; the visibility and the indicator stay as the last draw left them.
     */
    fun clear() {
        contentsData.clear()
        viewPagerAdapter.dataList.clear()
        viewPagerAdapter.notifyDataSetChanged()
    }

    /************ Data Binding 관련 시작 ************/
    inner class ShspMainFinanceSectionWelcomeBinding {
        lateinit var root: View
        lateinit var shspFinanceWelcomeTitle: SHSPTextView
        lateinit var shspFinanceWelcomeContents: SHSPMeasuredViewPager
        lateinit var shspFinanceWelcomeIndicator: SHSPViewPagerIndicatorLayout

        /**
         * Inflated with attachToRoot false and the section as parent, so the root gets its layout
         * params here and initialize adds it.
         */
        fun setLayout(context: Context, layoutId: Int) {
            root = LayoutInflater.from(context)
                .inflate(layoutId, this@SHSPFinanceWelcomeSection, false)
                .also {
                    shspFinanceWelcomeTitle = it.findViewById(R.id.shsp_finance_welcome_title)
                    shspFinanceWelcomeContents = it.findViewById(R.id.shsp_finance_welcome_contents)
                    shspFinanceWelcomeIndicator =
                        it.findViewById(R.id.shsp_finance_welcome_indicator)
                }
        }
    }

    /************ Data Binding 관련 종료 ************/
    inner class SHSPViewPagerAdapter : PagerAdapter() {
        var dataList = ArrayList<JSONObject>()

        fun addData(data: JSONObject) {
            dataList.add(data)
        }

        override fun getCount(): Int {
            // Rounded up, so a remainder that does not fill a whole page still gets a page: 5
            // items with 2 per page give 3 pages. maxCountOfRow is 0 until initView runs, so the
            // adapter must not be queried before then.
            return (dataList.size + maxCountOfRow - 1) / maxCountOfRow
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Matches the 20dp pager padding on both sides.
            val margin =
                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2
            val displayMetrics =
                SHSPMainUtil.instance()
                    .getDisplayMetrics(context)
            // Screen width minus padding, split evenly across the cards: on a 1080px-wide screen
            // with 60px padding per side and 2 per page, each card gets (1080 - 120) / 2 = 480px.
            // The !! throws if no metrics are returned.
            val contentSize = (displayMetrics!!.widthPixels - margin) / maxCountOfRow
            return LinearLayout(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                for (i in 0 until maxCountOfRow) {
                    // The page at position p reads items from p * maxCountOfRow onward, and
                    // the size check leaves a slot empty when no item is at that index.
                    val index = maxCountOfRow * position + i
                    if (dataList.size > index) {
                        SHSPFinanceWelcomeContentsView(context, mFragment).also {
                            val data = dataList[index]
                            it.setData(
                                data,
                                contentSize,
                                maxCountOfRow
                            )
                            addView(it)
                        }
                    }
                }
                // The page view is both added and returned as the key, which is why
                // isViewFromObject compares the view with the key directly and destroyItem can
                // remove it as a View.
                container.addView(this)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
