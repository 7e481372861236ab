package com.selrilia.data.mapper

import com.selrilia.data.local.model.SessionTimerStateData
import com.selrilia.domain.model.SessionTimerStateModel

fun sessionDataToModel(data: SessionTimerStateData): SessionTimerStateModel = when (data) {
    SessionTimerStateData.Ready -> SessionTimerStateModel.Ready
    SessionTimerStateData.Pause -> SessionTimerStateModel.Pause
    SessionTimerStateData.Expired -> SessionTimerStateModel.Expired
    SessionTimerStateData.Running.Silent -> SessionTimerStateModel.Running.Silent
    is SessionTimerStateData.Running.NotifyRefresh -> SessionTimerStateModel.Running.NotifyExtend(data.remainingMillis)
}
