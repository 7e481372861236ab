/*
 * Reports the end of a transaction. It pulls the result code, the default error message and the
 * global id out of the response's dataHeader. It then passes them to the navigator's out-logging
 * call, together with the current menu id and the transaction code. An exception along the way is
 * traced and not rethrown.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog

import org.json.JSONObject

class BxmSplunkMintOut(
    private val result: RequestState<JSONObject>,
    private val trxCd: String
) {
    fun run() {
        try {
            var resultCode: String? = null
            var resultMsg: String? = null
            var globalID: String? = null

            // If data is null or has no dataHeader object, resultCode and resultMsg both stay
            // null.
            result.data?.takeIf { it.has("dataHeader") }?.optJSONObject("dataHeader")?.let { dataHeader ->
                resultCode = if (dataHeader.has("resultCode")) {
                    dataHeader.optString("resultCode")
                } else {
                    null
                }
                resultMsg = if (dataHeader.has("resultMsg")) {
                    // resultMsg is itself a JSON object, and only its ERR_DEFAULT_MSG1 entry is
                    // used; without that entry the value is null.
                    dataHeader.optJSONObject("resultMsg")?.takeIf { it.has("ERR_DEFAULT_MSG1") }?.optString("ERR_DEFAULT_MSG1")
                } else {
                    null
                }
            }

            result.data?.takeIf { it.has("dataHeader") }?.optJSONObject("dataHeader")?.takeIf { it.has("globId") }?.optString("globId")?.let {
                globalID = it
            }

            // When the header gives no message, the state's own message is sent, or an empty
            // string if that is null too.
            SHSPActionNavigator().splunkMintOut(
                SHSPNavigator.instance().currentMenuId.toString(),
                trxCd,
                globalID.toString(),
                resultCode,
                resultMsg ?: result.message.orEmpty(),
                "BXM"
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }
}
