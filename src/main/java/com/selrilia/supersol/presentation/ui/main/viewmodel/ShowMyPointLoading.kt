package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

/**
 * S POINT 카드 정보를 로딩 상태로 업데이트
 * @param showLoading 로딩 상태를 표시할 지 여부
 */
internal suspend fun SHPMainViewModel.showMyPointLoading(
    showLoading: Boolean
) {
    // LOADING is emitted only when requested; the counter below always grows by one.
    if(showLoading) _mySHPoint.emit(Pair(MainDataState.LOADING, null))
    _loadingContents += 1
    setLoadingState(_loadingContents)
}
