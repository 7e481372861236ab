/*
 * Reports the start of a transaction with the given code, the current menu id and the tag "BXM"
 * through SHSPActionNavigator; any exception is only logged.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog

private suspend fun setBXMSplunkMintIn(trxCd: String) {
    try {
        SHSPActionNavigator().splunkMintIn(SHSPNavigator.instance().currentMenuId.toString(), trxCd, "BXM")
    } catch (e: Exception) {
        SHSPLog.trace(e)
    }
}
