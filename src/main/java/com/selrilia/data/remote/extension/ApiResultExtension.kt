package com.selrilia.data.remote.extension

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.SolResponseHeader
import com.selrilia.data.remote.model.SolResponsePayload

/**
 * [ApiResult] 데이터 중, [SolResponsePayload.isSuccessful] 가 true 일 경우에만,
 * 제네릭으로 받은 [R] 타입으로 매핑해줌.
 * [SolResponsePayload.body] 가 null 일 경우 [ApiError.EmptyBody] 반환.
 * */
fun <T : Any, R> ApiResult<SolResponsePayload<T>>.flatMapBody(
    transform: (T) -> R
): ApiResult<R> {
    return when (this) {
        is ApiResult.Success -> {
            val payload = this.value
            val body = payload.body

            // Order matters: a successful payload with a body is transformed, one without a body
            // is EmptyBody, and an unsuccessful payload becomes a header error even when a body is
            // present.
            if (payload.isSuccessful && body != null) {
                // transform runs outside any try, so an exception it throws reaches the caller
                // rather than becoming a Failure.
                ApiResult.Success(transform(body))
            } else if (payload.isSuccessful && body == null) {
                ApiResult.Failure(ApiError.EmptyBody())
            } else {
                ApiResult.Failure(payload.header.toApiError())
            }
        }

        is ApiResult.Failure -> {
            // A Failure passes through as the same object; only its type parameter is recast.
            this as ApiResult<R>
        }
    }
}

/**
 * [SolResponsePayload.header]와 [SolResponsePayload.body] 처리에 편하도록
 * 원본 [SolResponseHeader]를 함께 콜백받아 [R]로 매핑함.
 *
 * SOL 응답 에러인 경우 [ApiError.SolResponse]를 반환.
 *
 * [SolResponsePayload.body] 가 null 일 경우 [ApiError.EmptyBody] 반환.
 * */
fun <T : Any, R> ApiResult<SolResponsePayload<T>>.flatMapSuccessful(
    transform: (SolResponseHeader, T) -> R
): ApiResult<R> =
    when (this) {
        is ApiResult.Success -> {
            val payload = this.value
            val body = payload.body

            if (payload.isSuccessful && body != null) {
                // The header is passed along with the body so header fields can be read on
                // success.
                ApiResult.Success(transform(payload.header, body))
            } else if (payload.isSuccessful && body == null) {
                ApiResult.Failure(ApiError.EmptyBody())
            } else {
                ApiResult.Failure(payload.header.toApiError())
            }
        }

        is ApiResult.Failure -> {
            this as ApiResult<R>
        }
    }

/**
 * [ApiResult] 데이터 중, [OpenApiResponsePayload.isSuccessful] 가 true 일 경우에만,
 * 제네릭으로 받은 [R] 타입으로 매핑해줌.
 * [OpenApiResponsePayload.body] 가 null 일 경우 [ApiError.EmptyBody] 반환.
 * */
fun <T, R> ApiResult<OpenApiResponsePayload<T>>.flatMapOpenApiBody(
    transform: (T) -> R
): ApiResult<R> {
    return when (this) {
        is ApiResult.Success -> {
            val payload = this.value
            val body = payload.body

            // Same branch order as flatMapBody, but success and the error come from the OpenApi
            // payload and its header.
            if (payload.isSuccessful && body != null) {
                ApiResult.Success(transform(body))
            } else if (payload.isSuccessful && body == null) {
                ApiResult.Failure(ApiError.EmptyBody())
            } else {
                ApiResult.Failure(payload.header.toApiError())
            }
        }

        is ApiResult.Failure -> {
            this as ApiResult<R>
        }
    }
}
