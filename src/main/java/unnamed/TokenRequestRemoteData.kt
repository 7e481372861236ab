/*
 * Holds a token request's action, token and ci, and encCi defaults to a decoded String when the
 * caller omits it.
 */
package unnamed

data class TokenRequestRemoteData(
    val action: String,
    val token: String,
    val ci: String,
    val encCi: String = StringDecoder.decodeBytesAt1Of4(-218261031, byteArrayOf(),
            -700173435, 1767252098, -936313571, false)
) {
    override fun toString(): String = "TokenRequestRemoteData(action=$action, token=$token$ci$encCi)"
}
