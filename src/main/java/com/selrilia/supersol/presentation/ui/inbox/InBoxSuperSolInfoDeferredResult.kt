/*
 * Suspending callable that returns SuperSol info inbox items for the fetch type when the view
 * model marks the user as a bank member, and an empty list otherwise.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.InboxItem

class InBoxSuperSolInfoDeferredResult(private val model: InBoxViewModel, private  val type: InBoxFetchType) {
     suspend operator fun invoke(): List<InboxItem> {
         if (model.isBankMember.not()) return emptyList()
         return model.fetchSuperSolInfoUseCase(type)
    }
}
