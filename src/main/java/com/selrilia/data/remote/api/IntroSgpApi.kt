/*
 * Declares one Retrofit suspend POST that fetches S-Plus intro data by sending an EmptyBody inside
 * SolRequestPayload.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface IntroSgpApi {

    /**
     * Returns SPlusIntroResponse inside SolResponsePayload, wrapped in ApiResult.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchSPlusIntroData(@Body request: SolRequestPayload<EmptyBody>): ApiResult<SolResponsePayload<SPlusIntroResponse>>

}
