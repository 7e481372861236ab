/*
 * Emits stock LOADING only when asked, but always raises the shared loading counter and reports
 * it.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

internal suspend fun SHPMainViewModel.showStockLoading(
    showLoading: Boolean
){
    if(showLoading){
        _stockData.emit(Pair(MainDataState.LOADING, null))
    }
    _loadingContents += 1
    setLoadingState(_loadingContents)
}
