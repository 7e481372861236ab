/*
 * Writes each snapshot of the navigation history to the debug log. As a FlowCollector, it receives
 * the full item list on every emission and logs the list size plus one line per item.
 */
package com.selrilia.shared_platform.core

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import kotlinx.coroutines.flow.FlowCollector

internal object NaviHistoryLogger: FlowCollector<List<NaviInfoItem>> {
    override suspend fun emit(value: List<NaviInfoItem>) {
        val stringBuffer = StringBuffer()
        stringBuffer.append("Navigation.history [${value.size}]\n")
        value.forEach {
            stringBuffer.append("id:${it.id}, uuid:${it.uniqueKey}, callback:${it.callback}, root:${it.root}, parameter:${it.parameter}, option:${it.option}, beforeContext:${it.context}\n")
        }

        SHSPLog.d("SHPNavigationHistory", stringBuffer.toString())
    }
}
