/*
 * Formats the remaining-point value from a response body and emits it with its load state. It then
 * decrements the shared loading counter.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState
import java.text.DecimalFormat
import org.json.JSONObject

internal suspend fun SHPMainViewModel.setMyPointLoaded(
    dataBody: JSONObject?,
    state: MainDataState,
) {
    val point =
        dataBody?.optString("remdrPnt")?.let {
            // A null body or an empty value gives a null point. A missing key also gives null,
            // because optString returns "" for it.
            if (it.isNotEmpty()) {
                // For example, "1234567" becomes "1,234,567" under an English locale's grouping
                // separator.
                DecimalFormat("#,###,###,###").format(it.toLong())
            } else {
                null
            }
        }
    _mySHPoint.emit(Pair(state, point))
    _loadingContents--
    setLoadingState(_loadingContents)
}
