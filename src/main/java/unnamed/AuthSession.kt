/*
 * Holds login state for the whole app: two flags and an optional token holder that supplies the
 * access token, user id and name. Each accessor falls back to the same decoded constant when no
 * holder is set, so callers always get a String. reset clears all three fields.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthSession @Inject constructor() {
    var loggedIn: Boolean = false
    private var tokenHolder: TokenHolder? = null
    var pendingLogin: Boolean = false

    fun getToken(): String {
        return tokenHolder?.getAccessToken() ?: StringDecoder.decode(ByteArray(0), -1816345371, -74179029, false)
    }

    fun setTokenHolder(tokenHolder: TokenHolder) {
        this.tokenHolder = tokenHolder
    }

    fun reset() {
        loggedIn = false
        pendingLogin = false
        tokenHolder = null
    }

    fun getUserId(): String {
        return tokenHolder?.getUserId() ?: StringDecoder.decode(ByteArray(0), -1816345371, -74179029, false)
    }

    fun getUserName(): String {
        return tokenHolder?.getName() ?: StringDecoder.decode(ByteArray(0), -1816345371, -74179029, false)
    }
}
