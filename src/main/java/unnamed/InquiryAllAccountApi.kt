/*
 * Declares a Retrofit service with one suspending POST that sends an account-inquiry request
 * wrapped in an open-API payload, along with per-call headers, and returns the wrapped response
 * inside ApiResult.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryAllAccountRequest
import com.selrilia.data.remote.model.InquiryAllAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import com.selrilia.data.remote.model.ApiResult

interface InquiryAllAccountApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the instance
     * that creates this service.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireAllAccounts(
        @Body payload: OpenApiRequestPayload<InquiryAllAccountRequest>,
        @HeaderMap headers: Map<String,String>
    ): ApiResult<OpenApiResponsePayload<InquiryAllAccountResponse>>
}
