/*
 * Marks bank data as NONE with no payload, emitting on the caller's dispatcher.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

internal suspend fun SHPMainViewModel.fetchHomeDataNoneAction() {
    _bankDataList.emit(Triple(SHPMainViewModel.MainDataState.NONE, null, null))
}
