/*
 * Builds the investment entries for the inbox, one page per call. It reads a repeat key from the
 * view model's sequence map, or a decoded default when none is stored, and asks the model whether
 * more data exists for this fetch type. If not, it logs and returns an empty list without calling
 * the use case. Otherwise it formats the query's start and end dates and passes them, together
 * with the key, to the investment fetch use case.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import timber.log.Timber
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder

class InBoxInvestDeferredResult(
    private val model:InBoxViewModel,
    private val type: InBoxFetchType
) {
    suspend fun run(): List<InboxItem> {
        // Use a default sequence number when none is stored yet
        val lastSeqChk: String =
            (model.seqNoMap[StringDecoder.decodeKey(
                -1322951310,
                -301642127,
                -545735129,
                byteArrayOf(),
                -865187519,
                false
            )] ?: StringDecoder.decodeLimit(
                -1030943244,
                byteArrayOf(),
                1327838089,
                false
            ))
        // The check uses the same key that is later sent as repeatKey, so the decision to fetch
        // and the request itself refer to the same position.
        if (!model.hasNext(type, lastSeqChk)) {
            Timber.d(StringDecoder.decodeTag(1778888552, 550361902, byteArrayOf(), 1664686071, -378189281, false))
            return listOf()
        }
        // Both dates use the same decoded pattern. A null result becomes an empty string in the
        // request built below.
        val startDate: String? = DateUtils2.formatDateOrDefault(
            model.query.startDate,
            StringDecoder.decodePattern(
                byteArrayOf(),
                1868741240,
                -1007999054,
                -1431824209,
                false
            ))
        val endDate: String? = DateUtils2.formatDateOrDefault(
            model.query.endDate,
            StringDecoder.decodePattern(
                byteArrayOf(),
                1868741240,
                -1007999054,
                -1431824209,
                false
            ))
        // The constructor takes named arguments, so their order here does not matter; the end date
        // and start date are passed explicitly by name.
        val param: InvestInfoModel = InvestInfoModel(qryEndYmd = endDate ?: "", qryStrtYmd = startDate ?: "", repeatKey = lastSeqChk)

        return model.fetchInvestInfoUseCase(param)
    }
}
