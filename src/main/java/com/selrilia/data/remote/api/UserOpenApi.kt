/*
 * Declares one suspend call that sends a BankGuestCiRequest in OpenApiRequestPayload and returns
 * BankGuestCiResponse.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload

interface UserOpenApi {
    /**
     * Has no Retrofit annotations, so the implementation decides how the request is sent.
     */
    suspend fun getBankCi(
        request: OpenApiRequestPayload<BankGuestCiRequest>,
    ): ApiResult<OpenApiResponsePayload<BankGuestCiResponse>>

}
