/*
 * Requests insurance premium data through the shared platform's OpenAPI and reports the outcome
 * through setInsuranceData as SUCCESS or FAIL. It first calls showInsuranceLoading on the main
 * dispatcher, so the shared loading counter is raised before the request starts. The request turns
 * off the platform's indicator and error display, so any result is shown through the insurance
 * state.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

/**
 * 보험 카드 데이터를 가져옵니다.
 * @param showLoading 로딩 상태를 표시할 지 여부
 */
internal suspend fun SHPMainViewModel.fetchHomeInsuranceData(
    showLoading: Boolean
) {

    // 로딩 상태로 변경 (컨텐츠 항목 대기)
    withContext(Dispatchers.Main) {
        // Runs on the main dispatcher, so the counter increment and the LOADING emission happen on
        // the main thread.
        showInsuranceLoading(showLoading)
    }

    // 보험 카드 데이터를 가져옵니다.
    Timber.d("Loading Insurance Start")
    val instance = SHSharedPlatform.instance()

    val values = JSONObject().apply {
        put("appliDtptDutjCd", "DUO")
    }

    val result = instance.openAPI(
        id = TR_CODE_INSURANCE_PREMIUM,
        dataBody = values,
        dataHeader = JSONObject(),
        indicator = false,
        error = false,
    )

    Timber.d("fetchHomeInsuranceData() ${result::class.java.simpleName}")

    when (result) {
        is OpenAPIState.Success -> {
            // A success with no response or dataBody object still yields SUCCESS, with a null
            // payload.
            setInsuranceData(
                MainDataState.SUCCESS, result.data?.optJSONObject("response")?.optJSONObject("dataBody")
            )
            return
        }

        is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
            // Failure payloads are read from a top-level dataBody, unlike the success path's
            // response.dataBody.
            result.data?.optJSONObject("dataBody")?.let {
                if (it.optString("resBascMsg") == "UNVR0001") {
                    // 해당 오류 코드일 경우, 정상으로 처리합니다.
                    setInsuranceData(
                        MainDataState.SUCCESS, null
                    )
                    return
                }
                setInsuranceData(
                    MainDataState.FAIL, null
                )
                return
            } ?: run {
                setInsuranceData(
                    MainDataState.FAIL, null
                )
                return
            }
        }

        else -> return
    }
}
