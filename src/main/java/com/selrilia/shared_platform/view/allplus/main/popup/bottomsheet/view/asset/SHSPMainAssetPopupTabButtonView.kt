package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment

/**
 * Tab of the asset popup: the asset type's icon and title; the popup marks the shown tab selected.
 */
class SHSPMainAssetPopupTabButtonView(context: Context?, private val fragment: SHSPMainAssetPopupFragment?) :
    SHSPPlusBaseView(context!!) {

    private val titleText = TextView(context).also {
        it.setTextColor(ContextCompat.getColorStateList(context!!, R.color.shsp_popup_asset_tab_text_color))
        it.isDuplicateParentStateEnabled = true
        addView(it)
    }

    fun setData(type: SHSPMainMembershipFragment.AssetType) {
        titleText.text = type.title
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, type.tabIconResId, 0, 0)
    }
}
