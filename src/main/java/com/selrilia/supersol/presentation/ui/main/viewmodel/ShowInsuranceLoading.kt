/*
 * Optionally emits LOADING for insurance, then always increments the shared loading counter and
 * passes it to setLoadingState.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

/**
 * 보험 카드/보험데이터 정보를 로딩 상태로 업데이트
 */
internal suspend fun SHPMainViewModel.showInsuranceLoading(
    showLoading: Boolean
) {
    if(showLoading) _insuranceData.emit(Pair(MainDataState.LOADING, null))
    _loadingContents += 1
    setLoadingState(_loadingContents)
}
