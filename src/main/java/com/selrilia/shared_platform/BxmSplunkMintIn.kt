/*
 * Reports the start of a transaction to the navigator's in-logging call, with the current menu id
 * and the transaction code.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog

class BxmSplunkMintIn(
    private val noRetry: Boolean,
    private val trxCd: String
) {
    fun run() {
        // A no-retry call is tagged "BXM_NR" and any other call "BXM". An exception is traced and
        // not rethrown.
        try {
            SHSPActionNavigator().splunkMintIn(
                SHSPNavigator.instance().currentMenuId.toString(),
                trxCd,
                if (noRetry) "BXM_NR" else "BXM"
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }
}
