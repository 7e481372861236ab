package com.selrilia.shared_platform.view.allplus.main.popup.center.view.alimi

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

/**
 * One row of the alarm-setting popup's tab: an item's title, or the line shown when the tab has no
 * item or its alarm is off.
 */
class SHSPCommonAlimiSettingContentsView(context: Context, private val fragment: SHSPMainBaseFragment?) : RelativeLayout(context) {
    private val text = TextView(context).also { addView(it) }

    fun setData(index: Int, contents: JSONObject, type: SHSPMainUtil.AlimiSettingType) {
        text.text = contents.optString("sraFstCotTt")
    }

    fun setEmptyData(type: SHSPMainUtil.AlimiSettingType) {
        text.text = "${type.title} 알림이 없습니다."
    }

    fun setDisableData(type: SHSPMainUtil.AlimiSettingType) {
        text.text = "${type.title} 알림이 꺼져 있습니다."
    }
}
