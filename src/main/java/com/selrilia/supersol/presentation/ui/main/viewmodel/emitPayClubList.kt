package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData

// Emits the updated pay club list to the UI (StateFlow).
internal suspend fun SHPMainViewModel.emitPayClubList(pointList: List<EarningPointData>) {
    // A new snapshot state list is built from pointList so the UI gets a fresh instance.
    _earningPointList.emit(
        Pair(SHPMainViewModel.MainDataState.SUCCESS, mutableStateListOf<EarningPointData>().also { it.addAll(pointList) })
    )
}
