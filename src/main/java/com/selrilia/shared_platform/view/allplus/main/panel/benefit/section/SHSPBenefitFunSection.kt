/*
 * Shows a list of content rows, one SHSPBenefitFunContentsView per JSON object in contentsData,
 * inside a layout this section inflates for itself. initialize inflates the layout, adds it as a
 * child, then hands off to the base class. Callers fill contentsData and then call draw, which
 * builds the rows or hides the section. clear empties both the data and the row views, so a later
 * fill and draw starts from nothing.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.view.SHSPBenefitFunContentsView

import java.util.ArrayList

import org.json.JSONObject

class SHSPBenefitFunSection(context: Context, fragment: SHSPMainBenefitFragment) : SHSPBenefitBaseSection(context, fragment) {
    /**
     * Filled by the caller and read only by draw; a mutable, publicly settable list.
     */
    var contentsData = ArrayList<JSONObject>()

    private lateinit var binding: ShspMainBenefitSectionFunBinding

    override fun initialize(context: Context) {
        binding = ShspMainBenefitSectionFunBinding()
        binding.setLayout(context, R.layout.shsp_main_benefit_section_fun)
        // The inflated root is attached here, after binding is set, so binding is ready before
        // super.initialize runs.
        addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {

    }

    fun addContentsView(contents: JSONObject) {
        // Each call adds one new row to the end of the contents layout.
        val itemView = SHSPBenefitFunContentsView(context, mFragment)
        itemView.setData(contents)
        binding.shspBenefitFunContentsLayout.addView(itemView)
    }

    fun draw() {
        val size = contentsData.size
        // With an empty list the whole section is GONE, so it takes up no space rather than
        // showing an empty block.
        if (size > 0) {
            binding.root.visibility = View.VISIBLE

            for (contents in contentsData) {
                addContentsView(contents)
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    fun clear() {
        contentsData.clear()
        // Without this, the old row views would stay on screen next to the rows from the next
        // draw.
        binding.shspBenefitFunContentsLayout.removeAllViews()
    }

    inner class ShspMainBenefitSectionFunBinding {
        lateinit var root: View
        lateinit var shspBenefitFunContentsLayout: LinearLayout

        fun setLayout(context: Context, layoutId: Int) {
            // Passing this section as the parent lets the root get layout params, and false leaves
            // attaching to addView in initialize.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitFunSection, false)
            shspBenefitFunContentsLayout = root.findViewById(R.id.shsp_benefit_fun_contents_layout)
        }
    }
}
