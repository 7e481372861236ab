/*
 * Publishes NONE with a null payload to the stock data flow.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

internal suspend fun SHPMainViewModel.emitStockDataNone(){
    _stockData.emit(Pair(MainDataState.NONE, null))
}
