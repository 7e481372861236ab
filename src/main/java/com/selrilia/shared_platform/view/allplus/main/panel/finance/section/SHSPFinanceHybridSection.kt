/*
 * Puts a hybrid content view into the finance panel. initialize inflates the layout and adds it to
 * this section. initView sets the content FrameLayout's height with SHSPMainUtil.getRatioSize,
 * using three dimension resources. It then asks SHSPMainUtil.initHybridView to load content for a
 * fixed identifier string into that frame, and the completion callback only writes a log line.
 * resizeView shows or hides a separate view, except when checkFoldedDisplay reports a folded
 * display.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base.SHSPFinanceBaseSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

/**
 *
 * Main Finance Hybrid Section
 *
 */
class SHSPFinanceHybridSection : SHSPFinanceBaseSection {
    /**
     * Set in initialize and used by initView and resizeView, so neither may run before initialize.
     */
    private lateinit var binding : ShspMainFinanceSectionHybridBinding

    constructor(context: Context, fragment: SHSPMainFinanceFragment): super(context, fragment){
    }

    override fun initialize(context: Context) {
        binding = ShspMainFinanceSectionHybridBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_hybrid)
        this.addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {
        // The height is set before loading so the content goes into a container that already has
        // its size.
        var layoutParmas = binding.shspFinanceHybridContentsLayout.layoutParams
        layoutParmas.height = SHSPMainUtil.instance().getRatioSize(context, R.dimen.shsp_dimen_new_360dp, R.dimen.shsp_dimen_new_170dp, R.dimen.shsp_dimen_new_0dp)

        // When the fragment is null, nothing is loaded and nothing retries later.
        mFragment?.let {
            SHSPMainUtil.instance().initHybridView(
                    it,
                    binding.shspFinanceHybridContentsLayout,
                    "SPHB_SPCMNT06000003",
                    false,
                    null,
                    { result ->
                        SHSPLog.e("DEV2021", "SHSPFinanceHybridSection load complate!!")
                    },
                    null
            )
        }
    }

    /**
     * isShow is passed straight to View.visibility, so it must be VISIBLE, INVISIBLE or GONE.
     * mFragment!! throws if the fragment is null.
     */
    fun resizeView(isShow:Int) {

        if(!SHSPMainUtil.instance().checkFoldedDisplay(mFragment!!.context)) {
            binding.shspHiddenView.visibility = isShow
        }

    }

    inner class ShspMainFinanceSectionHybridBinding{
        lateinit var root : View

        lateinit var shspFinanceHybridContentsLayout: FrameLayout
        lateinit var shspHiddenView: View

        fun setLayout(context: Context, layout: Int){
            // Inflated with the section as parent for its layout params but not attached, because
            // initialize adds it.
            root = LayoutInflater.from(context).inflate(layout, this@SHSPFinanceHybridSection, false)
            shspFinanceHybridContentsLayout = root.findViewById<View>(R.id.shsp_finance_hybrid_contents_layout) as FrameLayout
            shspHiddenView = root.findViewById<View>(R.id.shspHiddenView) as View
        }
    }
}
