/*
 * Emits a SUCCESS triple of the given banks and moveFirstItemContent through _bankDataList.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.selrilia.supersol.presentation.ui.main.model.BankData

// Emits the updated bank list to the UI (StateFlow).
internal suspend fun SHPMainViewModel.emitOtherBankList(otherBankList: List<BankData>) {
    // Banks are copied into a new list, so later additions or removals in otherBankList don't
    // affect it.
    _bankDataList.emit(
        Triple(
            SHPMainViewModel.MainDataState.SUCCESS,
            mutableStateListOf<BankData>().also { it.addAll(otherBankList.toMutableList()) },
            moveFirstItemContent
        )
    )
}
