/*
 * Shows one row of a title, an amount and a unit inside a RelativeLayout for the asset
 * bottom-sheet popup. Every constructor calls initialize, which inflates the detail-item layout
 * through the inner binding class, attaches its root and then calls initView. Callers then pass
 * three strings to setData, which writes them into the bound text views.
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

class SHSPMainAssetPopupBannerView : RelativeLayout{
    //-- UI
    private lateinit var binding: ShspMainAssetPopupDetailItemBinding

    //-- PopupFragment
    protected var mFragment: SHSPMainAssetPopupFragment? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * Stores the fragment before inflating; the other constructors leave mFragment null.
     */
    constructor(context: Context, fragment: SHSPMainAssetPopupFragment) : super(context) {
        this.mFragment = fragment
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initialize(context)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context)
    }

    fun initialize(context: Context) {
        binding = ShspMainAssetPopupDetailItemBinding()
        // setLayout must run before addView, because root is lateinit and stays unset until the
        // layout is inflated.
        binding.setLayout(context, R.layout.shsp_main_asset_popup_detail_item)
        addView(binding.root)

        //-- Initialize UI
        initView()
    }

    fun setData(title:String, amount:String, unit:String){
        // Each call replaces the text, so calling setData again overwrites the row shown before.
        binding.shspMainAssetPopupDetailTitle.setText(title)
        binding.shspMainAssetPopupDetailAmount.setText(amount)
        binding.shspMainAssetPopupDetailUnit.setText(unit)
    }

    // Views are bound in ShspMainAssetPopupDetailItemBinding.setLayout; nothing else to set up here
    fun initView() {
    }

    inner class ShspMainAssetPopupDetailItemBinding {
        lateinit var root: View
        lateinit var shspMainAssetPopupDetailTitle: SHSPTextView
        lateinit var shspMainAssetPopupDetailAmount: SHSPTextView
        lateinit var shspMainAssetPopupDetailUnit: SHSPTextView

        fun setLayout(context: Context, layoutId: Int) {
            // Passing this view as parent with attachToRoot false gives the root its layout params
            // without adding it, so the only add is the addView in initialize.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMainAssetPopupBannerView, false)
            shspMainAssetPopupDetailTitle = root.findViewById(R.id.shsp_main_asset_popup_detail_title)
            shspMainAssetPopupDetailAmount = root.findViewById(R.id.shsp_main_asset_popup_detail_amount)
            shspMainAssetPopupDetailUnit = root.findViewById(R.id.shsp_main_asset_popup_detail_unit)
        }
    }
}
