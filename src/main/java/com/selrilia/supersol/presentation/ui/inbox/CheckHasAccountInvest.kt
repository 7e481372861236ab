package com.selrilia.supersol.presentation.ui.inbox

internal class CheckHasAccountInvest(private val viewModel: InBoxViewModel) {
    suspend fun invokeSuspend(result: Any?): Unit {
        if (viewModel.isInvestMember) {
            viewModel.hasInvestAccount = viewModel.hasInvestAccountUseCase()
        }
    }

}
