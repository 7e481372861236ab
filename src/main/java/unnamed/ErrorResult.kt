package unnamed

import net.lanvador.network.CXTransactionException

/**
 * A failed S+ transaction (`createError`): the interface [codeName] it went through, the [failInfo] its
 * exception's code matched, the transaction name [payload] and the server's description as the message.
 * `ErrorMapper` turns it into `ApiError.SPlusResponse`.
 */
class ErrorResult(
    val codeName: String,
    val failInfo: ErrorCode,
    val payload: String,
    message: String,
) : Exception(message) {

    /** The transaction library's failure codes ([CXTransactionException]); [UNKNOWN] for any other. */
    enum class ErrorCode(val failCode: String) {
        CONNECT_FAILED(CXTransactionException.CONNECT_FAILED),
        REQUEST_FAILED(CXTransactionException.REQUEST_FAILED),
        RESPONSE_ERROR(CXTransactionException.RESPONSE_EROOR),
        TIMEOUT(CXTransactionException.TIMEOUT),
        UNKNOWN(""),
    }
}
