package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.sharedplatform.model.SPlusApiErrorCode
import java.io.IOException
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.error.ApiError

fun <T : Any> SPlusApiResult.Exception.toResult(): ApiResult<T> {
    return when (errorCode) {
        SPlusApiErrorCode.EMPTY_BODY -> ApiResult.Failure(ApiError.EmptyBody())

        SPlusApiErrorCode.NOT_INITIALIZED -> ApiResult.Failure(ApiError.SPlusResponse(
            code,
            errorCode.name,
            errorMessage
        ))

        SPlusApiErrorCode.UNKNOWN -> ApiResult.Failure(ApiError.Connection(
            IOException("Failed to request api over SharedPlatform.request(). cause by " + errorMessage)
        ))
    }
}

/** [toResult] in the static form in which the repositories call it. */
object ApiResultMapper {
    fun <T : Any> toResult(failure: SPlusApiResult.Exception): ApiResult<T> = failure.toResult()
}
