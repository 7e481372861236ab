/*
 * Sealed DomainError subtypes for duplicate login or sign-up, restricted service and expired
 * session; each keeps a code, and all but DuplicateLogin keep a displayMessage apart from the base
 * message.
 */
package com.selrilia.domain.error

sealed class StrictError(message: String) : DomainError(message) {

    class DuplicateLogin(val code: String, message: String) : StrictError(message)
    class DuplicateSignUp(val code: String, val displayMessage: String, message: String) : StrictError(message)
    class RestrictService(val code: String, val displayMessage: String, message: String) : StrictError(message)
    class SessionExpired(val code: String, val displayMessage: String, message: String) : StrictError(message)
}
