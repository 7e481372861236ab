/*
 * Reports a page entry event with the page id and, when given, the parameter's event number. Any
 * failure is only traced.
 */
package com.selrilia.shared_platform.core

import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import org.json.JSONObject

internal fun splunkMintEventDetail(key: String, parameter: JSONObject?) {
    try {
        val detail = JSONObject()
        detail.put("page_id", key)
        // A null parameter puts null, which leaves product_id out of the detail.
        detail.put("product_id", parameter?.optString("shplusEvtMstno"))

        SHSPActionNavigator().splunkMintExtra("service_in", detail.toString())
    }
    catch(ex: Exception) {
        SHSPLog.trace(ex)
    }
}
