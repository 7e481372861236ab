/*
 * Publishes NONE with a null payload to the insurance data flow, replacing earlier insurance data.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

/**
 * 보험 데이터 정보를 NONE으로 설정
 */
internal suspend fun SHPMainViewModel.emitInsuranceDataNone(){
    _insuranceData.emit(Pair(MainDataState.NONE, null))
}
