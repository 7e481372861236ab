/*
 * Loads loan transactions for one card account in the inbox through fetchCardTransactionUseCase.
 * Two guards run first: the isShowCardTransaction flag, then hasNext(type, accountNo). If either
 * fails, the list from the EMPTY_LIST_ID dispatch is returned, and only the second guard also logs
 * through Timber.Forest. When both pass, the query's start and end dates are formatted with one
 * decoded pattern and sent with the account number in a CardTransactionModel of type LOAN.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import timber.log.Timber
import unnamed.ApiCallDispatcher
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder
import unnamed.TraceDispatcher
import java.util.Date

internal suspend fun InBoxViewModel.fetchCardLoanUseCaseDeferredResult(type: InBoxFetchType, accountNo: String): List<InboxItem> {
  // This check runs before hasNext, so when card transactions are hidden, hasNext is never called
  // and nothing is logged.
  if (!isShowCardTransaction) {
    return TraceDispatcher.dispatch(null, TraceDispatcher.EMPTY_LIST_ID, arrayOfNulls<Any>(0)) as List<InboxItem>
  }
  // Argument array sizes and indexes are taken from decoded values.
  if (!hasNext(type, accountNo)) {
    val message = StringDecoder.decodeEntry(-257658843, -179215946, -1245939964, byteArrayOf(), false)
    val logArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeNumber(-239746236, 1283766616, byteArrayOf(5), 835540096, -1427580651, false).toInt() > 1) 1 else 0
    )
    val dispatchArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeField(-1370205780, byteArrayOf(), 507302083, 1484687652, 92778535, false).toInt() > 1) 2 else 1
    )
    dispatchArgs[if (StringDecoder.decodeNumber(-239746236, 1283766616, byteArrayOf(5), 835540096, -1427580651, false).toInt() > 1) 1 else 0] =
      message
    dispatchArgs[if (StringDecoder.decodeEntry(1839051826, 1833476818, 1055921447, byteArrayOf(), false).toInt() > 0) 1 else 0] =
      logArgs
    TraceDispatcher.dispatch(Timber.Forest, TraceDispatcher.LOG_ID, dispatchArgs)
    return TraceDispatcher.dispatch(
      null,
      TraceDispatcher.EMPTY_LIST_ID,
      arrayOfNulls<Any>(
        if (StringDecoder.decodeNumber(-239746236, 1283766616, byteArrayOf(5), 835540096, -1427580651, false).toInt() <= 1) 0 else 1
      )
    ) as List<InboxItem>
  }
  // Only this start-date read passes an argument array whose size depends on a decoded value. The
  // end-date read always passes an empty array.
  val startDate = ApiCallDispatcher.dispatch(
    query,
    ApiCallDispatcher.QUERY_START_ID,
    arrayOfNulls<Any>(
      if (StringDecoder.decodeNumber(-239746236, 1283766616, byteArrayOf(5), 835540096, -1427580651, false).toInt() > 1) 1 else 0
    )
  ) as Date
  val startDateText = DateUtils2.formatDate(
    startDate,
    StringDecoder.decodeField(2045871209, byteArrayOf(), -1273964219, -2110919090, -1722317131, false))
  val endDate = ApiCallDispatcher.dispatch(
    query,
    ApiCallDispatcher.QUERY_END_ID,
    arrayOfNulls<Any>(0)
  ) as Date
  val endDateText = DateUtils2.formatDate(
    endDate,
    StringDecoder.decodeField(2045871209, byteArrayOf(), -1273964219, -2110919090, -1722317131, false))
  val trxType = CardTransactionModel.TrxType.LOAN
  // The account number goes in as nxtQyKey, so the value that hasNext checked becomes the
  // request's next-query key.
  val cardTransactionModel = CardTransactionModel(nxtQyKey = accountNo, qyEdd = endDateText, qyStd = startDateText, useGbn = trxType)
  return fetchCardTransactionUseCase(cardTransactionModel)
}
