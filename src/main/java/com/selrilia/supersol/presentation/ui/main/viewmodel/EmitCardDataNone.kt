/*
 * Publishes the NONE state, with both payloads null, to the card data list flow.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

/**
 * 카드 데이터 상태를 NONE으로 설정
 */
internal suspend fun SHPMainViewModel.emitCardDataNone(){
    _cardDataList.emit(Triple(MainDataState.NONE, null, null))
}
