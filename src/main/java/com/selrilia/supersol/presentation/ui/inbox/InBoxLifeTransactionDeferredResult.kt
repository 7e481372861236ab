/*
 * Fetches life-transaction items for every fetch type except NEXT_CHUNK, using the query's
 * formatted start and end dates.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder

class InBoxLifeTransactionDeferredResult(private val type: InBoxFetchType, private val model: InBoxViewModel) {
    suspend fun run(): List<InboxItem> {
        // This source has no paging key, so a chunk request returns nothing and avoids fetching
        // the same range again.
        if (type == InBoxFetchType.NEXT_CHUNK) {
            return listOf()
        }
        val startDate: String? = DateUtils2.formatDateOrDefault(model.query.startDate, StringDecoder.decodeFormat(-630530669, -615637354, byteArrayOf(), 182905952, false))
        val endDate: String? = DateUtils2.formatDateOrDefault(model.query.endDate, StringDecoder.decodeFormat(-630530669, -615637354, byteArrayOf(), 182905952, false))
        // The constructor takes the end date first and then the start date. A date that fails to
        // format is sent as an empty string.
        val model = LifeTransactionModel(endDate ?: "", startDate ?: "")

        return this.model.fetchLifeTransactionUseCase(model)
    }
}
