/*
 * Handles the logged-in home admin response by pulling "response.dataBody" out of a successful
 * result and passing it to each banner, point and shortcut setter. A failed or canceled result
 * sends FAIL with null to the same setters. Any other state changes nothing. Every path ends by
 * decrementing the shared loading counter.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState
import org.json.JSONObject
import timber.log.Timber

internal suspend fun SHPMainViewModel.setLoginHomeAdminDataLoaded(response: OpenAPIState<JSONObject>) {
    Timber.d("setLoginHomeAdminData() ${response.javaClass.simpleName}")
    when (response) {
        is OpenAPIState.Success -> {
            val dataBody = response.data
                ?.optJSONObject("response")
                ?.optJSONObject("dataBody")
            // A success without a "dataBody" object counts as FAIL. The setters below are still
            // called, with null.
            val state = if (dataBody != null) MainDataState.SUCCESS else MainDataState.FAIL

            // The nudge message is set only when a body exists. The failure branch never calls it.
            dataBody?.let { setNudgeMsgData(it) }
            setBankBannerData(state, dataBody)
            setCardBannerData(state, dataBody)
            setStockBannerData(state, dataBody)
            setInsuranceBannerData(state, dataBody)
            setBannerData(state, dataBody)
            setEarningPointData(state, dataBody)
            setShortcutData(state, dataBody)
            setTransitionAuthBannerData(state, dataBody)
        }

        is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
            setBankBannerData(MainDataState.FAIL, null)
            setCardBannerData(MainDataState.FAIL, null)
            setStockBannerData(MainDataState.FAIL, null)
            setInsuranceBannerData(MainDataState.FAIL, null)
            setBannerData(MainDataState.FAIL, null)
            setEarningPointData(MainDataState.FAIL, null)
            setShortcutData(MainDataState.FAIL, null)
            setTransitionAuthBannerData(MainDataState.FAIL, null)
        }

        else -> Unit
    }

    // This runs after every branch, including the else case, so each call removes exactly one
    // pending load.
    _loadingContents--
    setLoadingState(_loadingContents)
    Timber.d("Loading Home Done")
}
