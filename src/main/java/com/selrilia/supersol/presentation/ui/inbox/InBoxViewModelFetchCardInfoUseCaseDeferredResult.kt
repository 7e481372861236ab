/*
 * Builds the card-info request for one inbox fetch in InBoxViewModel and passes it to
 * fetchCardInfoUseCase. hasNext(type, accountNo) gates the work. When it returns false, a message
 * is logged through Timber.Forest and the list from the EMPTY_LIST_ID dispatch is returned, with
 * no use-case call. Otherwise the start date, end date and a number are read from the shared query
 * object through dispatchers, turned into strings and packed into a CardInfoModel together with
 * accountNo.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.CardInfoModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import timber.log.Timber
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher4
import unnamed.DateUtils2
import unnamed.InboxItem
import unnamed.MethodDispatcher2
import unnamed.StringDecoder
import unnamed.TraceDispatcher
import java.util.Date

internal suspend fun InBoxViewModel.fetchCardInfoUseCaseDeferredResult(
  type: InBoxFetchType,
  accountNo: String
): List<InboxItem> {
  // Argument array sizes and indexes are taken from decoded values.
  if (!hasNext(type, accountNo)) {
    // The log call takes two entries: this decoded message and an argument array whose length is 1
    // only when the decoded value is above 1, and 0 otherwise.
    val message = StringDecoder.decodeLine(byteArrayOf(), -381650461, -1065542348, -332796096, 1531424649, false)
    val logArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeField(1196720373, byteArrayOf(), -434964123, 1515966638, -1206571973, false).toInt() > 1) 1 else 0
    )
    val dispatchArgs = arrayOfNulls<Any>(
      if (StringDecoder.decodeText(-421956821, byteArrayOf(69), 1027632365, false).toInt() > 1) 2 else 1
    )
    dispatchArgs[if (StringDecoder.decodeField(1196720373, byteArrayOf(), -434964123, 1515966638, -1206571973, false).toInt() > 1) 1 else 0] =
      message
    dispatchArgs[if (StringDecoder.decodeValue(byteArrayOf(112), 1493406809, 1756358565, -820152197, false).toInt() > 0) 1 else 0] =
      logArgs
    TraceDispatcher.dispatch(Timber.Forest, TraceDispatcher.LOG_ID, dispatchArgs)
    return TraceDispatcher.dispatch(
      null,
      TraceDispatcher.EMPTY_LIST_ID,
      arrayOfNulls<Any>(
        if (StringDecoder.decodeField(1196720373, byteArrayOf(), -434964123, 1515966638, -1206571973, false).toInt() <= 1) 0 else 1
      )
    ) as List<InboxItem>
  }
  // Each dispatch result is cast directly to Date, so a null or a value of another type from the
  // query makes this function throw instead of returning a list.
  val startDate = ApiCallDispatcher.dispatch(
    query,
    ApiCallDispatcher.QUERY_START_ID,
    arrayOfNulls<Any>(
      if (StringDecoder.decodeField(1196720373, byteArrayOf(), -434964123, 1515966638, -1206571973, false).toInt() > 1) 1 else 0
    )
  ) as Date
  // The start and end dates are formatted with the same decoded pattern, so both strings share one
  // format.
  val startDateText = DateUtils2.formatDate(
    startDate,
    StringDecoder.decodeEntry(1924157621, 1888867529, -1646772392, byteArrayOf(), false))
  val endDate = ApiCallDispatcher.dispatch(
    query,
    ApiCallDispatcher.QUERY_END_ID,
    arrayOfNulls<Any>(0)
  ) as Date
  val endDateText = DateUtils2.formatDate(
    endDate,
    StringDecoder.decodeEntry(1924157621, 1888867529, -1646772392, byteArrayOf(), false))
  val queryNumber = MethodDispatcher2.dispatch(
    query,
    MethodDispatcher2.QUERY_NUMBER_ID,
    arrayOfNulls<Any>(0)
  ) as Number
  // The query number goes through two dispatches, first to an Int and then to a String, and that
  // text becomes the first CardInfoModel argument.
  val intValue = TraceDispatcher.dispatch(queryNumber, TraceDispatcher.INT_VALUE_ID, arrayOfNulls<Any>(0)) as Int
  val numberText = CallDispatcher4.dispatch(
    null,
    CallDispatcher4.NUMBER_TO_STRING_ID,
    arrayOf<Any?>(intValue)
  ) as String
  val cardInfoModel = CardInfoModel(numberText, accountNo, startDateText, endDateText)
  return fetchCardInfoUseCase(cardInfoModel)
}
