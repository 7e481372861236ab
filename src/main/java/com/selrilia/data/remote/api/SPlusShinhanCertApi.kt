/*
 * Declares one Retrofit suspend POST that registers a simple token. It sends
 * RegisterSimpleTokenRequest inside SolRequestPayload to the shared path and returns
 * RegisterSimpleTokenResponse inside SolResponsePayload and ApiResult.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.RegisterSimpleTokenRequest
import com.selrilia.data.remote.model.RegisterSimpleTokenResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface SPlusShinhanCertApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun registerSimpleToken(@Body request: SolRequestPayload<RegisterSimpleTokenRequest>): ApiResult<SolResponsePayload<RegisterSimpleTokenResponse>>

}
