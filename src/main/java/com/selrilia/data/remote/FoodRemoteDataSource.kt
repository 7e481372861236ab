/*
 * Sends a token partner id request through FoodOpenApi and returns the unwrapped response. The
 * caller's data is copied into a TokenPartnerIdRequest, which is wrapped with a header holding the
 * fixed FOOD_REQUEST_TOKEN_PARTNER_ID code.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.FoodOpenApi
import com.selrilia.data.remote.extension.flatMapOpenApiBody
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdRequestRemoteData
import com.selrilia.data.remote.model.TokenPartnerIdResponse
import com.selrilia.data.remote.spec.SPlusOpenApiCode

import javax.inject.Inject

class FoodRemoteDataSource @Inject constructor(
    private val foodOpenApi: FoodOpenApi,
) {

    /**
     * Only userCi, menuName and grpcoC are copied into the body. No extra HTTP headers are sent.
     * flatMapOpenApiBody runs with an identity lambda, so the extracted body is returned
     * unchanged.
     */
    suspend fun requestTokenPartnerId(tokenData: TokenPartnerIdRequestRemoteData): ApiResult<TokenPartnerIdResponse> = foodOpenApi.requestTokenPartnerId(
        OpenApiRequestPayload(
            header = OpenApiRequestHeader(code = SPlusOpenApiCode.FOOD_REQUEST_TOKEN_PARTNER_ID),
            body = TokenPartnerIdRequest(
                userCi = tokenData.userCi,
                menuName = tokenData.menuName,
                grpcoC = tokenData.grpcoC,
            )
        ),
        httpHeader = emptyMap(),
    ).flatMapOpenApiBody { it }
}
