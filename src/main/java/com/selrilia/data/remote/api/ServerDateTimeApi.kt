/*
 * Declares one Retrofit suspend POST that fetches the server biz date. It sends
 * SPlusGetServerTimeRequest inside SolRequestPayload and returns SPlusGetServerTimeResponse inside
 * SolResponsePayload and ApiResult.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface ServerDateTimeApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun getServerBizDate(
        @Body request: SolRequestPayload<SPlusGetServerTimeRequest>
    ): ApiResult<SolResponsePayload<SPlusGetServerTimeResponse>>

}
