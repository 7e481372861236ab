/*
 * Turns each AuthResult4 event into a JSON response sent through
 * authClient.superSolExclusiveResponse for one loginId. The class implements the function type
 * (AuthResult4) -> Unit, so an instance can be passed directly as the callback, and invoke only
 * delegates to handleEvent. Success and EncryptedValue build the same two fields and pass an extra
 * boolean. EncryptedValue also adds the encrypted value. Failure and Empty send a different status
 * with no boolean, and SignSuccess sends nothing.
 */
package unnamed

import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult as AuthResult4
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

/**
 * authClient and loginId are fixed for the handler's lifetime, so one instance answers a single
 * request.
 */
class RecoverEventHandler(private val authClient: AuthClient, private val loginId: String) : (AuthResult4) -> Unit {
        override fun invoke(event: AuthResult4) {
            handleEvent(event)
        }

        fun handleEvent(event: AuthResult4) {
            when (event) {
                is AuthResult4.Success -> {
                    // The boolean argument comes from parsing a decrypted string with toInt, which
                    // throws NumberFormatException if that string is not an integer; the result is
                    // true only when the number is above zero.
                    authClient.superSolExclusiveResponse(
                        loginId,
                        JSONObject().apply {
                            putValue(
                                StringCipher.decrypt(1728969138, -1875875858, 1907079267, byteArrayOf(), 1504736827, false),
                                StringCipher.decrypt(1582114227, 252086571, 1564313933, 1636326959, byteArrayOf(), false)
                            )
                            putValue(
                                StringCipher.decrypt(-1090036115, byteArrayOf(), -1001689080, 522794950, -1674070475, false),
                                StringCipher.decrypt(-1584859927, -1846428164, -551979473, byteArrayOf(), false)
                            )
                        }, StringCipher.decrypt(490405323, byteArrayOf(-15), 1172871129, 459471812, false).toInt() > 0
                    )
                }
                is AuthResult4.EncryptedValue -> {
                    // This branch shares the status and message fields with Success, so a change
                    // to one branch's constants should be mirrored in the other.
                    authClient.superSolExclusiveResponse(
                        loginId,
                        JSONObject().apply {
                            putValue(
                                StringCipher.decrypt(1728969138, -1875875858, 1907079267, byteArrayOf(), 1504736827, false),
                                StringCipher.decrypt(1582114227, 252086571, 1564313933, 1636326959, byteArrayOf(), false)
                            )
                            putValue(
                                StringCipher.decrypt(-1090036115, byteArrayOf(), -1001689080, 522794950, -1674070475, false),
                                StringCipher.decrypt(-1584859927, -1846428164, -551979473, byteArrayOf(), false)
                            )
                            // The third field is the only one that carries event data; it holds
                            // event.encryptedValue under its own key.
                            putValue(
                                StringCipher.decrypt(byteArrayOf(), -664765079, -333946530, -102588772, false),
                                event.encryptedValue
                            )
                        }, StringCipher.decrypt(490405323, byteArrayOf(-15), 1172871129, 459471812, false).toInt() > 0
                    )
                }
                is AuthResult4.SignSuccess -> {
                    // No result is sent for this event.
                }
                is AuthResult4.Failure -> {
                    // The status key matches the other branches but gets a different value. The
                    // message key carries event.errorMessage in place of a constant, and the
                    // boolean argument is left out.
                    authClient.superSolExclusiveResponse(
                        loginId,
                        JSONObject().apply {
                            putValue(
                                StringCipher.decrypt(1728969138, -1875875858, 1907079267, byteArrayOf(), 1504736827, false),
                                StringCipher.decrypt(-1218086623, -928565252, byteArrayOf(), -2005547458, false)
                            )
                            putValue(
                                StringCipher.decrypt(-1090036115, byteArrayOf(), -1001689080, 522794950, -1674070475, false),
                                event.errorMessage
                            )
                        }
                    )
                }
                // Empty is matched without is, so it is compared as a single value rather than
                // checked as a type.
                AuthResult4.Empty -> {
                    // This branch sends its own status constant and a constant message, again
                    // without the boolean argument.
                    authClient.superSolExclusiveResponse(
                        loginId,
                        JSONObject().apply {
                            putValue(
                                StringCipher.decrypt(1728969138, -1875875858, 1907079267, byteArrayOf(), 1504736827, false),
                                StringCipher.decrypt(-522574086, -814343606, -338665037, 1435926089, byteArrayOf(), false)
                            )
                            putValue(
                                StringCipher.decrypt(-1090036115, byteArrayOf(), -1001689080, 522794950, -1674070475, false),
                                StringCipher.decrypt(byteArrayOf(), -836104463, -11422359, false)
                            )
                        }
                    )
                }
            }
        }
    }
