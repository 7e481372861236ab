package unnamed

import net.lanvador.network.CXTransactionException

fun createError(
    e: CXTransactionException,
    interfaceName: String,
    transactionName: String
): ErrorResult {
    val errorCode = findErrorCode(e)
    val errorDescription = e.realErrorMessage
    return ErrorResult(
        interfaceName,
        errorCode,
        transactionName,
        errorDescription,
    )
}

// Matches the exception's code against each error code's fail code, falling back to UNKNOWN.
private fun findErrorCode(e: CXTransactionException): ErrorResult.ErrorCode {
    for (errorCode in ErrorResult.ErrorCode.entries) {
        if (errorCode.failCode == e.exception) {
            return errorCode
        }
    }

    return ErrorResult.ErrorCode.UNKNOWN
}
