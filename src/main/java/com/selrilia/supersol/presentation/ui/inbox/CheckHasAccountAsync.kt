package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.DomainResult

internal class CheckHasAccountAsync(private val viewModel: InBoxViewModel) {
    suspend fun invokeSuspend(result: Any?): DomainResult<kotlin.Boolean> {
        return viewModel.hasBankAccountUseCase()
    }

}
