/*
 * Calls markAsReadInvest with a default InvestMarkAsReadModel only when isInvestMember and
 * hasInvestAccount are both true.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.InvestMarkAsReadModel

internal class InBoxViewModelMarkAsReadInvest(private val viewModel: InBoxViewModel) {

    suspend operator fun invoke() {
        if (viewModel.isInvestMember && viewModel.hasInvestAccount) {
            viewModel.markAsReadInvest.invoke(InvestMarkAsReadModel())
        }
    }
}
