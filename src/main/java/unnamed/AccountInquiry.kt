/*
 * Sends an account inquiry request inside an open-API payload with a computed header code and
 * returns the injected client's result.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryAllAccountRequest
import com.selrilia.data.remote.model.InquiryAllAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class AccountInquiry @Inject constructor(
    private val apiClient: InquiryAllAccountApi
) {
    suspend fun requestInquireAllAccount(
        request: InquiryAllAccountRequest
    ): ApiResult<InquiryAllAccountResponse> {
        // The request becomes the body unchanged, and the header code is computed on each call.
        OpenApiRequestPayload<InquiryAllAccountRequest>(
            header = OpenApiRequestHeader(
                code = STLnwi.STLnwy(byteArrayOf(), -477327982, -1472408802, -121124583, false)
            ),
            body = request
        ).run {
            // Passes an empty map as the second argument, and mapping with { it } keeps the
            // response as it is.
            return apiClient.inquireAllAccounts(this, emptyMap()).mapOpenApiPayload { it }
        }
    }
}
