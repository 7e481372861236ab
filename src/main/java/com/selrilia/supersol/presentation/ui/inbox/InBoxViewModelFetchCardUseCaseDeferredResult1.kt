/*
 * Fetches one card's transactions as inbox items. It returns an empty list without calling the use
 * case when card transactions are hidden or hasNext is false for this type and card.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType

import timber.log.Timber

import unnamed.DateUtils
import unnamed.InboxItem
import unnamed.STLnwi

suspend fun InBoxViewModel.fetchCardUseCaseDeferredResult1(type: InBoxFetchType, cardNo: String): List<InboxItem> {
    if (!isShowCardTransaction) {
        return emptyList()
    }

    if (!hasNext(type, cardNo)) {
        Timber.e(STLnwi.STLnxe(-12218655, -1012622686, byteArrayOf(), -1106211606, -1520794840, false))
        return emptyList()
    }

    // Both bounds come from query's start and end dates with the same second argument; a null
    // result is sent as an empty string below.
    val from = DateUtils.formatDateOrDefault(
        query.startDate,
        STLnwi.STLnxe(898550906, -1958869472, byteArrayOf(), 896807819, -366340711, false)
    )
    val to = DateUtils.formatDateOrDefault(
        query.endDate,
        STLnwi.STLnxe(898550906, -1958869472, byteArrayOf(), 896807819, -366340711, false)
    )
    return fetchCardTransactionUseCase(
        CardTransactionModel(
            nxtQyKey = cardNo,
            qyStd = from ?: "",
            qyEdd = to ?: "",
            useGbn = CardTransactionModel.TrxType.CARD
        )
    )
}
