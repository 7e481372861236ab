package com.selrilia.data.remote.api

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.api.sample.SampleDataSession
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.SAuthPinValidation
import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

interface SAuthApi {
    suspend fun setTestSessionData(request: SolRequestPayload<SampleDataSession>): ApiResult<SolResponsePayload<Unit>>

    suspend fun getCertRef(request: SolRequestPayload<SAuthRequest>): ApiResult<SolResponsePayload<SAuthResponse>>

    suspend fun requestSAuth(request: SolRequestPayload<SAuthRequest>): ApiResult<SolResponsePayload<SAuthResponse>>

    suspend fun requestSAuthPinValidation(request: SolRequestPayload<SAuthPinValidation>): ApiResult<SolResponsePayload<SAuthPinValidateResponse>>

    suspend fun requestSAuthPinSimpleTokenCancel(request: SolRequestPayload<SAuthPinSimpleTokenCancel>): ApiResult<SolResponsePayload<Unit>>

    suspend fun requestAddLoginTypeNotification(request: SolRequestPayload<AddLoginTypeNotification>): ApiResult<SolResponsePayload<Unit>>
}
