package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder

class InBoxLifeTransactionDeferredResult(private val type: InBoxFetchType, private val model: InBoxViewModel) {
    suspend fun run(): List<InboxItem> {
        if (type == InBoxFetchType.NEXT_CHUNK) {
            return listOf()
        }
        val startDate: String? = DateUtils2.formatDateOrDefault(model.query.getStartDate(), StringDecoder.decodeFormat(-630530669, -615637354, byteArrayOf(), 182905952, false), null, if (Integer.parseInt(StringDecoder.decodeSize(1626257818, byteArrayOf(-38), -370666816, -1760716761, false)) <= 3) 2 else 3, null)
        val endDate: String? = DateUtils2.formatDateOrDefault(model.query.getEndDate(), StringDecoder.decodeFormat(-630530669, -615637354, byteArrayOf(), 182905952, false), null, if (Integer.parseInt(StringDecoder.decodeSize(1626257818, byteArrayOf(-38), -370666816, -1760716761, false)) > 1) 2 else 1, null)
        val model = LifeTransactionModel(endDate, startDate, null, null, 12, null)

        return this.model.fetchLifeTransactionUseCase(model)
    }
}
