/*
 * Fetches life-info items for the inbox, but only on a NEW fetch; every other fetch type returns
 * an empty list at once.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder

class InBoxLifeInfoDeferredResult(private val type: InBoxFetchType, private val model: InBoxViewModel) {
    suspend fun run(): List<InboxItem> {
        if (type != InBoxFetchType.NEW) {
            return listOf<InboxItem>()
        }

        // The start date comes from queryLimit rather than query.startDate, while the end date
        // still comes from the query.
        val startDate: String? = DateUtils2.formatDateOrDefault(model.queryLimit, StringDecoder.decodeDefault(byteArrayOf(), -1521028458, -1348992089, false))
        val endDate: String? = DateUtils2.formatDateOrDefault(model.query.endDate, StringDecoder.decodeDefault(byteArrayOf(), -1521028458, -1348992089, false))
        // This local model shadows the property, so the use case below is reached through
        // this.model.
        val model = LifeInfoModel(endDate ?: "", startDate ?: "")


        return this.model.fetchLifeInfoUseCase(model)

    }
}
