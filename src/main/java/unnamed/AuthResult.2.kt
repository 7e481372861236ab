package unnamed

/**
 * Authentication flow result.
 */
sealed class AuthResult {
    data object Idle : AuthResult()

    data class RequestPinAuth(val uniqueValue: String) : AuthResult()

    data object Pending : AuthResult()

    data class Success(val simpleToken: String) : AuthResult()

    data class Failure(val message: String) : AuthResult()
}
