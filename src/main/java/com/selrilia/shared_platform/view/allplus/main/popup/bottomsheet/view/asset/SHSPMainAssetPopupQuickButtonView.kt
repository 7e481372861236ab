/*
 * Builds a RelativeLayout that inflates a quick-button layout holding one text view, then lets the
 * caller set its label and width. Every constructor routes through initialize, which creates the
 * inner binding, inflates the layout and adds its root as a child. setData relies on that binding,
 * which is lateinit, so it only works once construction has finished.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment

class SHSPMainAssetPopupQuickButtonView : RelativeLayout {
    private lateinit var binding: ShspMainAssetPopupQuickButtonBinding
    protected var mFragment: SHSPMainAssetPopupFragment? = null

    /**
     * Each constructor passes context!! to super, so a null context throws before initialize runs.
     */
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainAssetPopupFragment?) : super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initialize(context)
    }

    fun initialize(context: Context?) {
        binding = ShspMainAssetPopupQuickButtonBinding().also {
            it.setLayout(context, R.layout.shsp_main_asset_popup_quick_button)
        }
        addView(binding.root)
    }

    fun setData(title: String, width: Int) {
        binding.shspMainAssetPopupQuickText.text = title
        // Width goes into the root's existing layoutParams, which exist because inflation used
        // this view as parent; the value is in pixels or a LayoutParams constant.
        binding.root.layoutParams.width = width
    }

    inner class ShspMainAssetPopupQuickButtonBinding {
        lateinit var root: View

        lateinit var shspMainAssetPopupQuickText: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            // Passing this view as parent with attachToRoot false applies the XML layout_
            // attributes, while the actual attach happens in initialize through addView.
            root = inflater.inflate(layoutId, this@SHSPMainAssetPopupQuickButtonView, false)
            shspMainAssetPopupQuickText = root.findViewById(R.id.shsp_main_asset_popup_quick_text)
        }
    }
}
