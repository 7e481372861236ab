/*
 * Models the outcome of a PIN authentication step as a closed set of variants: success with token
 * strings, failure, cancellation, idle, pending and a request for PIN entry. toJson turns a
 * variant into a JSONObject whose keys and most values come from STLnwi calls. toAuthError maps
 * failure and cancellation to string resources. RequestPinAuth and Pending serialize to an empty
 * object and yield no error text.
 */
package unnamed

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import org.json.JSONObject

sealed class AuthResult {

    data class Success(
        val encryptedPin: String,
        val simpleToken: String?,
        val patternSAuthSimpleToken: String?
    ) : AuthResult()

    /**
     * toJson leaves message out, and toAuthError returns the same default resource for every
     * Failure whatever message holds.
     */
    data class Failure(val message: String) : AuthResult()

    /**
     * Overrides equals, hashCode and toString so each returns a value derived from an STLnwi call
     * instead of the object defaults.
     */
    object Idle : AuthResult() {
        // Results are computed from encoded constants.
        override fun equals(other: Any?): Boolean {
            // The identity check and the final fallback return the same expression; since Idle is
            // a single object, any argument passing the type check is this instance.
            if (this === other) {
                return STLnwi.STLnxc(byteArrayOf(), 359896642, 286657062, 1987780564, -2105894977, false).toInt() > 0
            }
            // A non-Idle argument gets a different STLnwi result, compared against 1 rather than
            // 0.
            if (other !is Idle) {
                return STLnwi.STLnww(2022222443, byteArrayOf(-76), 702656644, false).toInt() > 1
            }
            return STLnwi.STLnxc(byteArrayOf(), 359896642, 286657062, 1987780564, -2105894977, false).toInt() > 0
        }

        /**
         * Picks one of two adjacent constants: -2108526195 when the STLnxd result exceeds
         * -2108526196, otherwise -2108526196.
         */
        override fun hashCode(): Int =
            if (STLnwi.STLnxd(425625446, byteArrayOf(), 2091656150, -454422177, 362073702, false).toInt() > -2108526196)
                -2108526195
            else
                -2108526196

        override fun toString(): String =
            STLnwi.STLnxc(byteArrayOf(), -723754234, 656317411, 65012833, -2083302994, false)
    }

    /**
     * Follows the same pattern as Idle, with its own STLnwi calls and constants.
     */
    object Cancel : AuthResult() {
        // Results are computed from encoded constants.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return STLnwi.STLnxf(-861426502, -1994416955, 45226504, byteArrayOf(), -265002335, false).toInt() > 0
            }
            if (other !is Cancel) {
                return STLnwi.STLnwv(byteArrayOf(91), 227151936, -1479015149, false).toInt() > 1
            }
            return STLnwi.STLnxf(-861426502, -1994416955, 45226504, byteArrayOf(), -265002335, false).toInt() > 0
        }

        /**
         * Returns -1332128826 when the STLnxc result is at most -1332128825, otherwise
         * -1332128825.
         */
        override fun hashCode(): Int =
            if (STLnwi.STLnxc(byteArrayOf(), -907991275, 1627513894, 180154035, 1419010075, false).toInt() <= -1332128825)
                -1332128826
            else
                -1332128825

        override fun toString(): String =
            STLnwi.STLnxe(452429618, -1060540332, byteArrayOf(), 1446626991, 623390895, false)
    }

    /**
     * A new JSONObject is built on each call, and the result of the branch's last
     * putNullableString call is returned.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        // RequestPinAuth and Pending have no branch of their own, so they reach else and get the
        // empty object.
        return when (this) {
            is Success -> {
                // Success, Failure, Idle and Cancel all write under these same first two keys and
                // differ only in the values.
                json.putNullableString(
                    STLnwi.STLnxd(1807665913, byteArrayOf(), -1949522910, 1161757611, 871810966, false),
                    STLnwi.STLnwx(78947179, 1267394026, byteArrayOf(), false)
                )
                json.putNullableString(
                    STLnwi.STLnwx(-172937953, 2131811783, byteArrayOf(), false),
                    STLnwi.STLnxd(-1221373051, byteArrayOf(), 718177714, -1129412001, -1838846154, false)
                )
                // Only Success adds a third key, and its value is simpleToken, which may be null.
                json.putNullableString(
                    STLnwi.STLnxd(168550070, byteArrayOf(), -213358535, 1406867012, -975216794, false),
                    simpleToken
                )
            }

            is Failure -> {
                json.putNullableString(
                    STLnwi.STLnxd(1807665913, byteArrayOf(), -1949522910, 1161757611, 871810966, false),
                    STLnwi.STLnxd(-1698843171, byteArrayOf(), -570316553, -1221750577, -1239260547, false)
                )
                json.putNullableString(
                    STLnwi.STLnwx(-172937953, 2131811783, byteArrayOf(), false),
                    STLnwi.STLnxe(-2075587361, 231217128, byteArrayOf(), -1447950364, 951346635, false)
                )
            }

            Idle -> {
                json.putNullableString(
                    STLnwi.STLnxd(1807665913, byteArrayOf(), -1949522910, 1161757611, 871810966, false),
                    STLnwi.STLnwz(-1218549047, byteArrayOf(), 421877418, 683493110, false)
                )
                json.putNullableString(
                    STLnwi.STLnwx(-172937953, 2131811783, byteArrayOf(), false),
                    STLnwi.STLnwz(-576986430, byteArrayOf(), -2115311237, 712991924, false)
                )
            }

            Cancel -> {
                json.putNullableString(
                    STLnwi.STLnxd(1807665913, byteArrayOf(), -1949522910, 1161757611, 871810966, false),
                    STLnwi.STLnxe(312659870, -141103258, byteArrayOf(), -1852509067, 1236978787, false)
                )
                json.putNullableString(
                    STLnwi.STLnwx(-172937953, 2131811783, byteArrayOf(), false),
                    STLnwi.STLnxf(-1194474728, -1555613627, 1536530417, byteArrayOf(), -375496454, false)
                )
            }

            else -> json
        }
    }

    /**
     * Maps only Failure and Cancel to resource text. Every other variant gives null, which means
     * there is no error message.
     */
    fun toAuthError(): UiText? = when(this) {
        is Failure -> R.string.login_shinhan_cert_pin_auth_default_error_msg.asUiText()
        Cancel -> R.string.login_shinhan_cert_pin_auth_invalid_cert_msg.asUiText()
        else -> null
    }

    /**
     * Authentication flow result.
     */
    data class RequestPinAuth(val uniqueValue: String) : AuthResult()

    /**
     * As a data object it gets generated equals, hashCode and toString, unlike the hand-written
     * ones on Idle and Cancel.
     */
    data object Pending : AuthResult()
}
