/*
 * Fetches shortcut group data again through the shared platform's open API and passes the outcome
 * to setShortcutGroupData, optionally emitting LOADING first.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import org.json.JSONObject
import timber.log.Timber

/**
 * 바로가기 정보 재조회
 */
suspend fun SHPMainViewModel.loadShortcutGroupData(showLoading: Boolean) {

    // LOADING is emitted with null data only when showLoading is true, so a refresh can run
    // without a loading signal.
    if(showLoading) _shortcutGroupData.emit(Pair(SHPMainViewModel.MainDataState.LOADING, null))

    val sh = SHSharedPlatform.instance()
    val openAPI = sh.openAPI(TR_CODE_SHORTCUT_GROUP,
        JSONObject(), JSONObject(), false, false)

    Timber.d("fetchShortcutGroupContents() ${openAPI.javaClass.simpleName}")

    when(openAPI) {
        is OpenAPIState.Success -> {
            // Only response.dataBody is passed on; if either key is missing, null is passed, the
            // same as on Fail or Canceled.
            val json = openAPI.data as JSONObject?
            setShortcutGroupData(json?.optJSONObject("response")?.optJSONObject("dataBody"))
        }
        is OpenAPIState.Fail, is OpenAPIState.Canceled -> setShortcutGroupData(null)
    }
}
