/*
 * Fetches invest transactions for the inbox through fetchInvestTransactionUseCase, keyed by a
 * sequence number rather than an account number. The sequence number is read from seqNoMap under a
 * decoded key, with a decoded fallback when the lookup returns null. hasNext(type, seqNo) then
 * chooses between two paths: logging and returning the EMPTY_LIST_ID list, or building the
 * request. The request carries the formatted query start and end dates plus several decoded
 * constants.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import timber.log.Timber
import unnamed.ApiCallDispatcher
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.StringDecoder
import unnamed.TraceDispatcher
import java.util.Date

/**
 * The $1 suffix is part of the function's name, so callers must use the backticked form.
 */
internal suspend fun InBoxViewModel.`fetchInvestUseCaseDeferredResult$1`(
  type: InBoxFetchType
): List<InboxItem> {
  // Argument array sizes and indexes are taken from decoded values.
  val seqNoKey = StringDecoder.decodeLabel(byteArrayOf(), -804826477, -1217357214, false)
  val mapArgs = arrayOfNulls<Any>(
    if (StringDecoder.decodeValue(byteArrayOf(), -1157713378, 1813129934, 1414760243, false).toInt() > 0) 1 else 0
  )
  mapArgs[if (StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false).toInt() > 1) 1 else 0] = seqNoKey
  // A null result is replaced just below, so seqNo is non-null from hasNext onward. The fallback
  // is the same decoded value that fills the first InvestTransactionModel argument.
  var seqNo = ApiCallDispatcher.dispatch(seqNoMap, ApiCallDispatcher.MAP_GET_ID, mapArgs) as String?
  if (seqNo == null) {
    seqNo = StringDecoder.decodeMessage(-1807956696, -1533587890, ByteArray(0), false)
  }

  if (!hasNext(type, seqNo)) {
    val message = StringDecoder.decodeLogText(-1599994796, -1290214408, byteArrayOf(), 546655862, false)
    val logArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false).toInt() > 1) 1 else 0
    )
    val dispatchArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeToken(1595857180, 175122413, 1693392893, 733178406, byteArrayOf(-75), false).toInt() <= 1) 1 else 2
    )
    dispatchArgs[if (StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false).toInt() > 1) 1 else 0] = message
    dispatchArgs[if (StringDecoder.decodeValue(byteArrayOf(), -1157713378, 1813129934, 1414760243, false).toInt() > 0) 1 else 0] =
      logArgs
    TraceDispatcher.dispatch(Timber.Forest, TraceDispatcher.LOG_ID, dispatchArgs)
    return TraceDispatcher.dispatch(
      null,
      TraceDispatcher.EMPTY_LIST_ID,
      arrayOfNulls<Any>(
        if (StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false).toInt() <= 1) 0 else 1
      )
    ) as List<InboxItem>
  }
  // Both date reads here pass empty argument arrays, unlike the start-date reads in the card
  // fetches.
  val startDate = ApiCallDispatcher.dispatch(
      query,
      ApiCallDispatcher.QUERY_START_ID,
      arrayOfNulls<Any>(0)
    ) as Date
  val startDateText = DateUtils2.formatDate(
      startDate,
      StringDecoder.decodeValue(byteArrayOf(), 2043940193, 1381767993, -370170536, false))
  val endDate = ApiCallDispatcher.dispatch(
      query,
      ApiCallDispatcher.QUERY_END_ID,
      arrayOfNulls<Any>(0)
    ) as Date
  val endDateText = DateUtils2.formatDate(
      endDate,
      StringDecoder.decodeValue(byteArrayOf(), 2043940193, 1381767993, -370170536, false))
  // Arguments are positional. The end date text comes before the start date text, the fourth
  // argument repeats the decoded value of the second, and the third is an empty string.
  val investTransactionModel = InvestTransactionModel(
    StringDecoder.decodeMessage(-1807956696, -1533587890, ByteArray(0), false),
    StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false),
    "",
    StringDecoder.decodeText(1103004647, byteArrayOf(-59), 888579912, false),
    endDateText,
    startDateText,
    seqNo,
    StringDecoder.decodeToken(119050609, 975564978, -1044194136, 843920851, byteArrayOf(), false),
    StringDecoder.decodeValue(byteArrayOf(), -1157713378, 1813129934, 1414760243, false)
  )
  return fetchInvestTransactionUseCase(investTransactionModel)
}
