package com.selrilia.data.local.model

/**
 * State of the local session timer.
 */
sealed class SessionTimerStateData {
    data object Ready : SessionTimerStateData()
    data object Pause : SessionTimerStateData()
    data object Expired : SessionTimerStateData()

    sealed class Running : SessionTimerStateData() {
        data object Silent : Running()
        data class NotifyRefresh(val remainingMillis: Long) : Running()
    }
}

fun SessionTimerStateData.isReadyOrExpired(): Boolean =
    this is SessionTimerStateData.Ready || this is SessionTimerStateData.Expired
