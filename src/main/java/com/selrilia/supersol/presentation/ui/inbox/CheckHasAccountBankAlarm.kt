package com.selrilia.supersol.presentation.ui.inbox

internal class CheckHasAccountBankAlarm(private val viewModel: InBoxViewModel) {
    suspend fun invokeSuspend(result: Any?): Unit {
        viewModel.checkBankAlarmSettings()
    }

}
