/*
 * Declares one suspend call that sends a TokenPartnerId request in an OpenApiRequestPayload with
 * caller-supplied headers.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdResponse

interface FoodOpenApi {

    /**
     * Has no Retrofit annotations, so the interface's implementation decides how the body and
     * headers are sent.
     */
    suspend fun requestTokenPartnerId(
        body: OpenApiRequestPayload<TokenPartnerIdRequest>,
        httpHeader: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<TokenPartnerIdResponse>>

}
