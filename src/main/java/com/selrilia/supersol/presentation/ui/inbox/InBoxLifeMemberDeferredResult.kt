/*
 * Suspending callable that returns life inbox items for the given fetch type when the view model
 * reports life membership, and an empty list otherwise.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.InboxItem

class InBoxLifeMemberDeferredResult(private val model: InBoxViewModel, private  val type: InBoxFetchType) {
     suspend operator fun invoke(): List<InboxItem> {
         if (model.isLifeMember) {
            return model.fetchLifeUseCase(type)
        } else return emptyList()
    }
}
