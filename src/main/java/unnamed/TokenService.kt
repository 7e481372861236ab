/*
 * Gets a token from a password and exposes the current token, which may be null.
 */
package unnamed

interface TokenService {

    suspend fun fetchToken(password: String): Result6<String>

    fun currentToken(): String?

}
