/*
 * Maps an OpenAPI response header to ApiError.SPlusResponse, passing its three fields through
 * unchanged.
 */
package com.selrilia.data.remote.mapper

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.OpenApiResponseHeader

fun OpenApiResponseHeader.toApiError(): ApiError {
    return ApiError.SPlusResponse(
        trxCd,
        resultCode,
        resultMessage
    )
}
