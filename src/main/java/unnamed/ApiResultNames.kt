package unnamed

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapOpenApiBody
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

/*
 * The unnamed renderings of the remote layer call data's ApiResult `Result` (import alias) and read its
 * fields and helpers under their own names: Success.data = value, Failure.error = cause,
 * mapOpenApiPayload = flatMapOpenApiBody.
 */
val <T> ApiResult.Success<T>.data: T get() = value

val ApiResult.Failure.error: ApiError get() = cause

fun <T, R> ApiResult<OpenApiResponsePayload<T>>.mapOpenApiPayload(transform: (T) -> R): ApiResult<R> =
    flatMapOpenApiBody(transform)

/** As [mapOpenApiPayload], with the answer's header handed to [transform] beside the body. */
fun <T, R> ApiResult<OpenApiResponsePayload<T>>.mapOpenApiPayloadWithHeader(
    transform: (OpenApiResponseHeader, T) -> R
): ApiResult<R> = when (this) {
    is ApiResult.Success -> {
        val body = value.body
        if (value.isSuccessful && body != null) ApiResult.Success(transform(value.header, body))
        else if (value.isSuccessful) ApiResult.Failure(ApiError.EmptyBody())
        else ApiResult.Failure(value.header.toApiError())
    }
    is ApiResult.Failure -> this
}

/**
 * Extra headers of an account inquiry: a fresh request UUID. The name of the header that carries it is not in
 * the code, so no header is added (the map is empty).
 */
fun getRandomUuid(): Map<String, String> = emptyMap()

/** [ErrorMapper.mapError] in the extension form the request functions use. */
fun Throwable.mapError(): ApiError = ErrorMapper.mapError(this)

/** Result6 (the other rendering of ApiResult: Success.value, Failure.cause) fails with an ApiError. */
typealias FailureCause = ApiError
