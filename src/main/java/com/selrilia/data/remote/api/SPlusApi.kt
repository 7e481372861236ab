/*
 * Declares three Retrofit suspend POST calls on the shared path. One verifies an S-Plus key, and
 * the other two request a second encryption, with or without a timestamp. All three return
 * SPlusItem inside SolResponsePayload and ApiResult, so callers handle one response shape
 * whichever request they make.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface SPlusApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun verifyKey(@Body request: SolRequestPayload<SPlusVerifyRequest>): ApiResult<SolResponsePayload<SPlusItem>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun getSecondEnc(@Body request: SolRequestPayload<SPlusSecondEncRequest>): ApiResult<SolResponsePayload<SPlusItem>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun getSecondEncWithTimeStamp(@Body request: SolRequestPayload<SPlusSecondEncWithTimeStampRequest>): ApiResult<SolResponsePayload<SPlusItem>>

}
