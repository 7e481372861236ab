package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * Page of the asset popup for a member of the asset type: the total amount, detail rows (by row
 * number) and quick buttons that open their contents.
 */
class SHSPMainAssetPopupMemberView(context: Context?, private val mFragment: SHSPMainAssetPopupFragment?) :
    SHSPPlusBaseView(context!!) {

    private val titleText = TextView(context)
    private val amountText = TextView(context)
    private val rowLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val quickLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val rows = HashMap<Int, SHSPMainAssetPopupRowView>()

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(amountText)
            addView(rowLayout)
            addView(quickLayout)
        })
    }

    fun setAssetData(type: SHSPMainMembershipFragment.AssetType, typeName: String, amount: Long, amountName: String?, amountUnit: String) {
        titleText.text = if (amountName.isNullOrEmpty()) typeName else "$typeName $amountName"
        amountText.text = DecimalFormat("#,###").format(amount) + amountUnit
    }

    fun setAssetDetailData(row: Int, typeName: String, amount: String, amountUnit: String) {
        val view = rows.getOrPut(row) { SHSPMainAssetPopupRowView(context, mFragment).also { rowLayout.addView(it) } }
        view.setData(typeName, amount, amountUnit)
    }

    fun addQuickButton(type: SHSPMainMembershipFragment.AssetType, contents: JSONObject) {
        val button = SHSPMainAssetPopupQuickButtonView(context, mFragment)
        button.setData(contents.optString("sraFstCotTt", type.title), LayoutParams.WRAP_CONTENT)
        setOneClickListener(button) { mFragment?.closeMove(contents, "10") }
        quickLayout.addView(button)
    }
}
