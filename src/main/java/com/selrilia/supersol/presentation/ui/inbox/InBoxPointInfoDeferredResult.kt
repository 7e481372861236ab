/*
 * Builds and runs a point-info inbox query for bank members. It reads a continuation key from the
 * view model's sequence map and stops with an empty list when the view model reports no further
 * page for that key and type. Otherwise it formats the query's start and end dates and passes
 * them, with the key, to the point-info use case.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.PointInfoModel
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import timber.log.Timber
import unnamed.InboxItem
import unnamed.StringDecoder
import unnamed.formatDateOrDefault

class InBoxPointInfoDeferredResult(private val model: InBoxViewModel, private  val type: InBoxFetchType) {
     suspend operator fun invoke(): List<InboxItem> {
         if (model.isBankMember.not()) return emptyList()
         // A missing map entry falls back to a default key, which is then used both for the paging
         // check and as the query's next key.
         val seqNo = model.seqNoMap[StringDecoder.decodeWithFourKeys(-542413225, byteArrayOf(), -1201164948, -1879460693, -2092752191, false)]
             ?: StringDecoder.decodeWithTwoKeys(849381086, 932828, byteArrayOf(), false)
         // The error is logged before returning, so an exhausted page leaves a trace.
         if (model.hasNext(type, seqNo).not()) {
             Timber.e(StringDecoder.decodeWithFourKeys(-887905983, byteArrayOf(), -555591206, -1459810938, -1209591575, false))
             return emptyList()
         }

         // Both dates use the same format argument.
         val startDt = model.query.startDate.formatDateOrDefault(
             StringDecoder.decodeWithSplitKeys(-1004042867, 223892092, -398282769, byteArrayOf(), 1388599364, false))
         val endDt = model.query.endDate.formatDateOrDefault(
             StringDecoder.decodeWithSplitKeys(-1004042867, 223892092, -398282769, byteArrayOf(), 1388599364, false))
        // Null formatted dates become empty strings rather than failing the query.
        val queryModel = PointInfoModel(inqrEndt = endDt ?: "", inqrSjdt = startDt ?: "", nxtInqrKey = seqNo)
        return model.fetchPointInfoUseCase(queryModel)
    }
}
