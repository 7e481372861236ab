package com.selrilia.data.mapper

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.error.UnhandledError
import unnamed.EmptyApiError
import unnamed.StringDecoder

internal fun EmptyApiError.toDomainError(): DomainError {
    return when (this) {
        is EmptyApiError.CauseChainException -> UnhandledError(cause = cause)
        is EmptyApiError.CauseHolderException -> ServerError.InvalidResponse(this.cause)
        is EmptyApiError.CauseWrapperException -> NetworkError(cause)
        is EmptyApiError.EmptyServiceException -> ServerError.InvalidResponse(this)
        is EmptyApiError.HttpException -> ServerError.Http(code, message)
        is EmptyApiError.SAuthErrorException -> this.toSAuthDomainError()
        is EmptyApiError.SolResponseException -> this.toSolResponseDomainError()
        is EmptyApiError.CertHostException -> ServerError.SCertHost(code, message)
        is EmptyApiError.TransactionCodeException -> ServerError.SPlusHost(host, code, message)
    }
}

// An SAuth error without status and message is treated as a network failure.
private fun EmptyApiError.SAuthErrorException.toSAuthDomainError(): DomainError = when {
    status.isBlank() && message.isBlank() -> NetworkError(this)
    else -> SAuthError(code = status, message = message, cause = this)
}

private fun EmptyApiError.SolResponseException.toSolResponseDomainError(): DomainError = when (code) {
    StringDecoder.decode(-1628748740, 1616097855, -1541635527, byteArrayOf(), false),
    StringDecoder.decode(1414670764, 1616971787, byteArrayOf(), -1148072591, false),
    StringDecoder.decode(1372586415, byteArrayOf(), -299250229, false) ->
        StrictError.SessionExpired(code, userName, fullMessage)
    StringDecoder.decode(byteArrayOf(), 446575719, 626447975, 1655388051, -550320710, false) ->
        StrictError.DuplicateSignUp(code, userName, fullMessage)
    StringDecoder.decode(1017610919, 1287190472, byteArrayOf(), -35033329, -1890314925, false) ->
        StrictError.DuplicateLogin(code, fullMessage)
    StringDecoder.decode(byteArrayOf(), 805319950, -1071563070, -768053932, false),
    StringDecoder.decode(-1108949695, byteArrayOf(), 1447446191, false),
    StringDecoder.decode(-405961979, byteArrayOf(), -1281906196, 1764882954, 192211704, false) ->
        StrictError.RestrictService(
            code,
            defaultMessages.plus(restrictedServices)
                .joinToString(StringDecoder.decode(1625260271, byteArrayOf(), 1017436306, false)),
            fullMessage
        )
    else -> ServerError.SolHost(hostName, code, defaultMessages, restrictedServices, additionalMessage)
}
