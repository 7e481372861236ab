/*
 * Suspending callable that returns investment inbox items for the given fetch type, or an empty
 * list when the view model reports no investment membership.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import unnamed.InboxItem

class InBoxInvestMemberDeferredResult(private val model: InBoxViewModel, private  val type: InBoxFetchType) {
     suspend operator fun invoke(): List<InboxItem> {
         // Both flags must hold: a member without an investment account also gets an empty list.
         if (model.isInvestMember.not() || model.hasInvestAccount.not()) return emptyList()
         return model.fetchInvestUseCase(type)
    }
}
