package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 인터페이스 - Push 토큰 자동 인증
 */
interface PushApi {

    /**
     * 토큰 자동 인증
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestEncryption(
        @Body body: SolRequestPayload<TokenEncryptionRequest>
    ): ApiResult<SolResponsePayload<TokenEncryptionResponse>>

}
