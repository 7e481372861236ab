/*
 * Shows a list of JSON entries as content rows: the first few are always visible and the rest sit
 * in a hidden container behind a toggle button. A caller fills contentsData and then calls draw.
 * draw sorts the entries by index into the visible or the hidden container, and shows the button
 * only when some entries overflow. clear empties both the list and the containers before the next
 * draw. The inner binding inflates the layout and holds the view references that the other methods
 * share, so initialize must run before initView, draw or clear.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.view.SHSPFinanceMoreContentsView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import org.json.JSONObject

class SHSPFinanceMoreSection(context: Context, fragment: SHSPMainFinanceFragment) :
    SHSPFinanceBaseSection(context, fragment) {
    /**
     * Number of entries placed in the always-visible container; with 6 entries, indexes 0 to 3 go
     * there and 4 to 5 go to the hidden one.
     */
    val defaultCount = 4
    private lateinit var binding: ShspMainFinanceSectionMoreBinding
    /**
     * draw reads this list but does not empty it, so calling draw twice without clear adds every
     * row a second time.
     */
    var contentsData = ArrayList<JSONObject>()
    /**
     * Inflates and attaches the layout before the base initialize runs, so binding is already set
     * when initView or other base steps use it.
     */
    override fun initialize(context: Context) {
        binding = ShspMainFinanceSectionMoreBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_more)
        addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        // The toggle depends on the hidden container's visibility: GONE means it is collapsed and
        // should expand, and any other state collapses it; both directions animate over 300 ms and
        // also swap the button label.
        binding.shspFinanceMoreContentsMoreButton.setOnClickListener {
            if (binding.shspFinanceMoreContentsMore.visibility == GONE) {
                binding.shspFinanceMoreContentsMoreButton.setText("그룹사 상품 닫기")
                SHSPAnimationUtil.instance().expand(
                    mFragment!!.activity!!,
                    binding.shspFinanceMoreContentsMoreParent,
                    binding.shspFinanceMoreContentsMore,
                    300L,
                    object : SHSPAnimationUtil.SHSPAnimationListener {
                        override fun onFinish() {
                            // Scroll the fragment so the expanded section is fully visible
                            mFragment?.run {
                                // Uses the fragment's binding, not this section's; the value is
                                // how far the section's bottom reaches past the scroll view's
                                // visible height, minus a 10dp margin. For example, bottom 1500,
                                // height 1200 and margin 30 give 270, so the view scrolls to 270;
                                // zero or less means no scroll.
                                val emptyH = binding!!.shspFinanceMoreSection.bottom -
                                        binding!!.shspOneMainScrollview.measuredHeight -
                                        this@SHSPFinanceMoreSection.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
                                if (emptyH > 0)
                                    setScrollY(binding!!.shspOneMainScrollview, emptyH)
                            }
                        }

                        override fun applyTransformation(interpolatedTime: Float) {}
                    }
                )
            } else {
                binding.shspFinanceMoreContentsMoreButton.setText("그룹사 상품 더보기")
                SHSPAnimationUtil.instance()
                    .collapse(
                        binding.shspFinanceMoreContentsMoreParent,
                        binding.shspFinanceMoreContentsMore,
                        300,
                        null
                    )
            }
        }
    }

    /**
     * Wraps one entry in a content view and adds it to the visible container or the hidden one.
     */
    fun addContentsView(contentsData: JSONObject, isDefault: Boolean) {
        val view = SHSPFinanceMoreContentsView(context, mFragment)
        view.setData(contentsData)
        if (isDefault) binding.shspFinanceMoreContentsDefault.addView(view) else binding.shspFinanceMoreContentsMore.addView(
            view
        )
    }

    fun draw() {
        // With no entries the whole section is hidden and no rows are added.
        if (contentsData.size > 0) {
            binding.root.visibility = VISIBLE
            for (i in contentsData.indices) {
                val contentsData = contentsData[i]
                if (i < defaultCount) {
                    addContentsView(contentsData, true)
                } else {
                    addContentsView(contentsData, false)
                }
            }
            // The button appears only when there are more than defaultCount entries, which is
            // exactly when the hidden container got rows.
            if (defaultCount < contentsData.size) {
                binding.shspFinanceMoreContentsMoreButton.visibility = VISIBLE
            } else {
                binding.shspFinanceMoreContentsMoreButton.visibility = GONE
            }
        } else {
            binding.root.visibility = GONE
        }
    }

    /**
     * Empties the data and both containers so the next draw starts fresh; the expanded or
     * collapsed state and the button label stay as they were.
     */
    fun clear() {
        contentsData.clear()
        binding.shspFinanceMoreContentsDefault.removeAllViews()
        binding.shspFinanceMoreContentsMore.removeAllViews()
    }

    inner class ShspMainFinanceSectionMoreBinding {
        lateinit var root: View
        lateinit var shspFinanceMoreContentsDefault: LinearLayout
        lateinit var shspFinanceMoreContentsMoreParent: LinearLayout
        lateinit var shspFinanceMoreContentsMore: LinearLayout
        lateinit var shspFinanceMoreContentsMoreButton: SHSPTextView
        fun setLayout(context: Context, layoutId: Int) {
            // Inflated with this section as parent only for layout params, without attaching it;
            // initialize adds it to the section.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPFinanceMoreSection, false)
            shspFinanceMoreContentsDefault = root.findViewById(R.id.shsp_finance_more_contents_default)
            shspFinanceMoreContentsMoreParent =
                root.findViewById(R.id.shsp_finance_more_contents_more_parent)
            shspFinanceMoreContentsMore = root.findViewById(R.id.shsp_finance_more_contents_more)
            shspFinanceMoreContentsMoreButton =
                root.findViewById(R.id.shsp_finance_more_contents_more_button)
        }
    }
}
