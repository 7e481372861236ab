package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.sharedplatform.model.SPlusApiErrorCode
import java.io.IOException
import com.selrilia.data.remote.error.ApiError

// The error of a failed S+ request: every caller wraps it in its result's Failure.
fun SPlusApiResult.Exception.toResult(): ApiError {
    return when (errorCode) {
        SPlusApiErrorCode.EMPTY_BODY -> ApiError.EmptyBody()

        SPlusApiErrorCode.NOT_INITIALIZED -> ApiError.SPlusResponse(
            code,
            errorCode.name,
            errorMessage
        )

        SPlusApiErrorCode.UNKNOWN -> ApiError.Connection(
            IOException("Failed to request api over SharedPlatform.request(). cause by " + errorMessage)
        )
    }
}

/** [toResult] in the static form in which the repositories call it. */
object ApiResultMapper {
    fun toResult(failure: SPlusApiResult.Exception): ApiError = failure.toResult()
}
