/*
 * Declares one suspending call that sends a bank guest CI request wrapped in an open API payload
 * and returns the wrapped response inside ApiResult.
 */
package unnamed

import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.ApiResult

interface BankGuestCiService {

    suspend fun requestBankGuestCi(
        request: OpenApiRequestPayload<BankGuestCiRequest>,
    ): ApiResult<OpenApiResponsePayload<BankGuestCiResponse>>
}
