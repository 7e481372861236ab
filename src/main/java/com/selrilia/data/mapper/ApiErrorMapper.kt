package com.selrilia.data.mapper

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.error.UnhandledError
import com.selrilia.data.remote.error.ApiError
import unnamed.StringDecoder

internal fun ApiError.toDomainError(): DomainError {
    // This when has no else branch, so a new ApiError subtype will not compile until it is mapped
    // here. EmptyBody passes itself as the cause, while InvalidResponse passes its own cause.
    return when (this) {
        is ApiError.Unknown -> UnhandledError(cause = cause)
        is ApiError.InvalidResponse -> ServerError.InvalidResponse(this.cause)
        is ApiError.Connection -> NetworkError(cause)
        is ApiError.EmptyBody -> ServerError.InvalidResponse(this)
        is ApiError.Http -> ServerError.Http(code, message)
        is ApiError.SAuthResponse -> this.toSAuthDomainError()
        is ApiError.SolResponse -> this.toSolResponseDomainError()
        is ApiError.SCertResponse -> ServerError.SCertHost(code, message)
        is ApiError.SPlusResponse -> ServerError.SPlusHost(trxCd, code, message)
    }
}

// An SAuth error without status and message is treated as a network failure.
private fun ApiError.SAuthResponse.toSAuthDomainError(): DomainError = when {
    // Both must be blank. For example, a blank code with a non-blank message still becomes
    // SAuthError.
    code.isBlank() && message.isBlank() -> NetworkError(this)
    else -> SAuthError(code = code, message = message, cause = this)
}

/**
 * Branches are checked top to bottom by string equality with code, and the first match wins.
 */
private fun ApiError.SolResponse.toSolResponseDomainError(): DomainError = when (code) {
    StringDecoder.decode(-1628748740, 1616097855, -1541635527, byteArrayOf(), false),
    StringDecoder.decode(1414670764, 1616971787, byteArrayOf(), -1148072591, false),
    StringDecoder.decode(1372586415, byteArrayOf(), -299250229, false) ->
        StrictError.SessionExpired(code, displayMessage, allMessage)
    StringDecoder.decode(byteArrayOf(), 446575719, 626447975, 1655388051, -550320710, false) ->
        StrictError.DuplicateSignUp(code, displayMessage, allMessage)
    StringDecoder.decode(1017610919, 1287190472, byteArrayOf(), -35033329, -1890314925, false) ->
        StrictError.DuplicateLogin(code, allMessage)
    // RestrictService builds its text by joining defaultMessages and then userMessages with a
    // decoded separator, instead of using displayMessage.
    StringDecoder.decode(byteArrayOf(), 805319950, -1071563070, -768053932, false),
    StringDecoder.decode(-1108949695, byteArrayOf(), 1447446191, false),
    StringDecoder.decode(-405961979, byteArrayOf(), -1281906196, 1764882954, 192211704, false) ->
        StrictError.RestrictService(
            code,
            defaultMessages.plus(userMessages)
                .joinToString(StringDecoder.decode(1625260271, byteArrayOf(), 1017436306, false)),
            allMessage
        )
    else -> ServerError.SolHost(trxCd, code, defaultMessages, userMessages, additionalMessage)
}
