/*
 * Reports a page entry under the key and a NAVI_-prefixed name, tracing and swallowing any
 * failure.
 */
package com.selrilia.shared_platform.core

import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog

internal fun logSplunkMintIn(key: String) {
    try {
        SHSPActionNavigator().splunkMintIn(key, "NAVI_" + key)
    }
    catch(ex: Exception) {
        SHSPLog.trace(ex)
    }
}
