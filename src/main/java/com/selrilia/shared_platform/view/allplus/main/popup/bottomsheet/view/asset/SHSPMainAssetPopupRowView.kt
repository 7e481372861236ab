/*
 * Builds a RelativeLayout row that shows a title, an amount and a unit from a detail-item layout.
 * Construction goes through initialize. It inflates the layout through the inner binding, adds the
 * root view, and then calls the initView hook. setData writes the title as plain text. It sends
 * the amount and unit through SHSPMainUtil.setHtmlText. All three views sit behind a lateinit
 * binding, so setData is only valid after a constructor has returned.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

class SHSPMainAssetPopupRowView : RelativeLayout {
    private lateinit var binding: ShspMainAssetPopupDetailItemBinding
    protected var mFragment: SHSPMainAssetPopupFragment? = null

    /**
     * context!! makes a null context throw in the super call, so initialize always receives a
     * usable context.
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
        binding = ShspMainAssetPopupDetailItemBinding().also { it.setLayout(context, R.layout.shsp_main_asset_popup_detail_item) }
        addView(binding.root)
        // initView runs after addView, so the hook already sees the inflated children attached to
        // this row.
        initView()
    }

    fun setData(title: String, amount: String, unit: String) {
        binding.shspMainAssetPopupDetailTitle.text = title
        // Amount and unit go through the shared helper rather than a direct text assignment, so
        // any markup they carry is handled there, while the title stays literal.
        SHSPMainUtil.instance()
            .setHtmlText(binding.shspMainAssetPopupDetailAmount as TextView, amount)
        SHSPMainUtil.instance()
            .setHtmlText(binding.shspMainAssetPopupDetailUnit as TextView, unit)
    }

    fun initView() {}

    inner class ShspMainAssetPopupDetailItemBinding {
        lateinit var root: View

        lateinit var shspMainAssetPopupDetailTitle: SHSPTextView

        lateinit var shspMainAssetPopupDetailAmount: SHSPTextView

        lateinit var shspMainAssetPopupDetailUnit: SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            val inflater = LayoutInflater.from(context)
            // This view is given as parent so the layout's size attributes take effect, and
            // attachToRoot is false so initialize attaches it exactly once.
            root = inflater.inflate(layoutId, this@SHSPMainAssetPopupRowView, false)
            // Each of the three ids must exist in the inflated layout, since the lateinit fields
            // are read later by setData.
            shspMainAssetPopupDetailTitle = root.findViewById(R.id.shsp_main_asset_popup_detail_title)
            shspMainAssetPopupDetailAmount = root.findViewById(R.id.shsp_main_asset_popup_detail_amount)
            shspMainAssetPopupDetailUnit = root.findViewById(R.id.shsp_main_asset_popup_detail_unit)
        }
    }
}
