package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiErrorCode
import java.io.IOException
import com.selrilia.data.remote.model.ApiResult

fun <T : Any> SharedPlatformResponse.Failure.toResult(): ApiResult<T> {
    return when (code) {
        SPlusApiErrorCode.EMPTY_BODY -> ApiResult.EmptyServiceException()

        SPlusApiErrorCode.NOT_INITIALIZED -> ApiResult.TransactionCodeException(
            transactionCode,
            code.name,
            message
        )

        SPlusApiErrorCode.UNKNOWN -> ApiResult.CauseWrapperException(
            IOException("Failed to request api over SharedPlatform.request(). cause by " + message)
        )
    }
}

/** [toResult] in the static form in which the repositories call it. */
object ApiResultMapper {
    fun <T : Any> toResult(failure: SharedPlatformResponse.Failure): ApiResult<T> = failure.toResult()
}
