package com.selrilia.supersol.presentation.ui.inbox

import timber.log.Timber

internal class CheckHasAccountCardMember(private val viewModel: InBoxViewModel) {
    suspend fun invokeSuspend(result: Any?): Unit {
        if (viewModel.isCardMember) {
            viewModel.isShowCardTransaction = viewModel.isCardNoticeSettingUseCase()
            Timber.d("isCardMember " + viewModel.isShowCardTransaction)
        }
    }

}
