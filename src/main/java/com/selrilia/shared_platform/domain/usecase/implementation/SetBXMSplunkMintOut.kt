/*
 * Pulls the result code, a default error message and the global id out of a response header. It
 * reports them through SHSPActionNavigator with the transaction code, the current menu id and the
 * tag "BXM", and only logs failures.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import org.json.JSONObject

private suspend fun setBXMSplunkMintOut(rsp: ResponseBXMPlus, trxCd: String) {
    try {
        var resultCode: String? = null
        var resultMsg: String? = null
        var globalId: String? = null

        val rspDic = HashMap<String, Any?>().apply {
            put("dataHeader", rsp.dataHeader)
            put("dataBody", rsp.dataBody)
        }

        // If dataHeader does not end up as a JSONObject in this conversion, optJSONObject yields
        // null and all three fields stay null.
        val rspJson = JSONObject(rspDic)
        val rspHeaderJson = if (rspJson.has("dataHeader")) {
            rspJson.optJSONObject("dataHeader")
        } else {
            null
        }

        if (rspHeaderJson != null) {
            if (rspHeaderJson.has("resultCode")) {
                resultCode = rspHeaderJson.optString("resultCode")
            }
            if (rspHeaderJson.has("resultMsg")) {
                // resultMsg must be a nested object; only its ERR_DEFAULT_MSG1 entry is used, and
                // a plain string here leaves resultMsg null.
                val resultMsgJson = rspHeaderJson.optJSONObject("resultMsg")
                if (resultMsgJson != null && resultMsgJson.has("ERR_DEFAULT_MSG1")) {
                    resultMsg = resultMsgJson.optString("ERR_DEFAULT_MSG1")
                }
            }
            if (rspHeaderJson.has("globalId")) {
                globalId = rspHeaderJson.optString("globalId")
            }
        }
        // A missing message is sent as an empty string, while a missing code or global id is
        // passed as null.
        SHSPActionNavigator().splunkMintOut(SHSPNavigator.instance().currentMenuId.toString(), trxCd, globalId, resultCode, resultMsg ?: "", "BXM")

    } catch (e: java.lang.Exception) {
        SHSPLog.trace(e)
    }
}
