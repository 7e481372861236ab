/*
 * Declares one Retrofit suspend POST that sends an IntroRequest inside SolRequestPayload and
 * returns IntroResponse inside SolResponsePayload and ApiResult.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface IntroApi {
    /**
     * Uses the same path as the other SolRequestPayload calls.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchIntroData(@Body request: SolRequestPayload<IntroRequest>): ApiResult<SolResponsePayload<IntroResponse>>
}
