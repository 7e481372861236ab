/*
 * Declares a suspending Retrofit POST that fetches the server time. The specific request is
 * wrapped in the shared request payload, and the wrapped response comes back inside ApiResult.
 */
package unnamed

import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import retrofit2.http.Body
import retrofit2.http.POST
import com.selrilia.data.remote.model.ApiResult

interface ServerTimeApi {
    /**
     * The leading slash makes this path resolve from the base URL's host root, dropping any path
     * segment in the base URL.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchServerTime(
        @Body request: SolRequestPayload<SPlusGetServerTimeRequest>,
    ): ApiResult<SolResponsePayload<SPlusGetServerTimeResponse>>
}
