/*
 * Copies shortcutItemList into a new Compose state list and emits it on _shortcutList as SUCCESS.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf

/**
 * 바로가기 정보 갱신 신호 전달
 */
suspend fun SHPMainViewModel.sendShortcutList() {
    // Each call builds a new list, so each emission carries its own list object.
    val list = mutableStateListOf<com.selrilia.supersol.presentation.ui.main.model.ShortcutData>()
    list.addAll(shortcutItemList)
    _shortcutList.emit(Pair(SHPMainViewModel.MainDataState.SUCCESS, list))
}
