package com.selrilia.domain.model

sealed class SessionTimerStateModel {
    data object Ready : SessionTimerStateModel()
    data object Pause : SessionTimerStateModel()
    data object Expired : SessionTimerStateModel()

    sealed class Running : SessionTimerStateModel() {
        data object Silent : Running()
        data class NotifyExtend(val remainingMillis: Long) : Running()
    }
}
