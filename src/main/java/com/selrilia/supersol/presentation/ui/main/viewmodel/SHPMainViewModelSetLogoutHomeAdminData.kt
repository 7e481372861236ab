/*
 * Handles the logged-out home admin response. Only the earning-point and shortcut setters are fed:
 * the body on success, or FAIL with null on failure or cancel. Unlike the login handler, it leaves
 * the loading counter unchanged.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState
import org.json.JSONObject
import timber.log.Timber

internal suspend fun SHPMainViewModel.setLogoutHomeAdminDataLoaded(response: OpenAPIState<JSONObject>) {
    Timber.d("setLogoutMainData() ${response.javaClass.simpleName}")
    when (response) {
        is OpenAPIState.Success -> {
            val dataBody = response.data?.optJSONObject("response")?.optJSONObject("dataBody")
            // SUCCESS is passed even when dataBody is null.
            setEarningPointData(MainDataState.SUCCESS, dataBody)
            setShortcutData(MainDataState.SUCCESS, dataBody)
        }

        is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
            setEarningPointData(MainDataState.FAIL, null)
            setShortcutData(MainDataState.FAIL, null)
        }

        else -> Unit
    }
}
