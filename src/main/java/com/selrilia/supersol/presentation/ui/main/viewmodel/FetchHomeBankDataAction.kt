/*
 * Loads the home bank account list. On the main dispatcher it may emit LOADING and raises the
 * shared loading counter. It then sends a request with fixed fields. On success the response
 * dataBody, possibly null, goes to setBankData. On failure or cancel it emits FAIL and lowers the
 * counter itself.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

internal suspend fun SHPMainViewModel.fetchHomeBankDataAction(showLoading: Boolean) {
    withContext(Dispatchers.Main) {
        if (showLoading) {
            _bankDataList.emit(Triple(SHPMainViewModel.MainDataState.LOADING, null, null))
        }
        _loadingContents += 1
        setLoadingState(_loadingContents)
    }
    Timber.d("Loading Bank Start")

    val bankState = SHSharedPlatform.instance().openAPI(TR_CODE_BANK_ACCOUNT_LIST, JSONObject(), JSONObject().apply {
        put("serviceCode", "C2013")
        put("거래구분", "9")
        put("해지거래구분", "")
        put("보안계좌조회구분", "2")
        put("계좌감추기여부", "1")
        put("버젼", "")
    }, false, false)
    // Logs which OpenAPIState subtype came back.
    Timber.d("fetchHomeBankData() ${bankState.javaClass.simpleName}")
    when (bankState) {
        is OpenAPIState.Success -> {
            val response = (bankState.data as JSONObject?)?.optJSONObject("response")
            val dataBody = response?.optJSONObject("dataBody")
            // Unlike the failure branch, this branch does not lower the counter.
            setBankData(dataBody)
        }
        is OpenAPIState.Fail,
        is OpenAPIState.Canceled -> {
            withContext(Dispatchers.Main) {
                _bankDataList.emit(Triple(SHPMainViewModel.MainDataState.FAIL, null, null))
                // Balances the increment made before the request.
                _loadingContents -= 1
                setLoadingState(_loadingContents)
            }
        }
        else -> {}
    }
}
