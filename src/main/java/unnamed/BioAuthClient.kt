/*
 * Asks the call bridge for a biometric status code and turns it into an SAuthBioState.
 * resolveAuthResult turns manageFlag into a Boolean and packs it with the context into an argument
 * array. It invokes the bridge, logs every result other than the enabled code, and then hands the
 * code to mapErrorCode. mapErrorCode can also be called directly with a code from elsewhere.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState

import android.content.Context

import com.telrenor.lib.lantenia.tags.DSBioErrsEnum

import timber.log.Timber

object BioAuthClient {

    /**
     * Compares flag with 1 or 0, chosen by a decoded number; when they match, that same number
     * gives the result.
     */
    private fun isFlagSet(flag: Int): Boolean {
        return if (flag == (if (StringDecoder.decode(-1471834446, -224477450, byteArrayOf(), false).toInt() > 0) 1 else 0)) {
            StringDecoder.decode(-1471834446, -224477450, byteArrayOf(), false).toInt() > 0
        } else {
            StringDecoder.decode(-58432184, -1999586017, 1705939850, byteArrayOf(127), false).toInt() > 1
        }
    }

    fun resolveAuthResult(activity: Context, manageFlag: Int): SAuthBioState {
        val isFlagSet = isFlagSet(manageFlag)

        // arguments are placed by index and passed through the call bridge
        val bioArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-677072478, 1701428708, byteArrayOf(50), -1899443346, -1921536690, false).toInt() > 3) 3 else 2
        )
        // The array size and both slot indices come from decoded comparisons, so the argument
        // layout is only settled at runtime.
        bioArgs[if (StringDecoder.decode(-58432184, -1999586017, 1705939850, byteArrayOf(127), false).toInt() > 1) 1 else 0] = isFlagSet
        bioArgs[if (StringDecoder.decode(-1471834446, -224477450, byteArrayOf(), false).toInt() > 0) 1 else 0] = activity
        // Calls the bridge with no receiver. A result that is not a String would fail this cast
        // with ClassCastException.
        val authCode = CallBridge.invoke(null, CallBridge.RESOLVE_BIO_CODE, bioArgs) as String?

        val enabledCode = DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.code
        // A null code also differs from the enabled code, so it is logged too.
        if (authCode != enabledCode) {
            // report any status other than "biometrics enabled"
            SplunkLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), -310777336, -1151348921, false),
                hashMapOf(
                    StringDecoder.decode(962193986, 715009790, -45762396, -1420477504, byteArrayOf(), false) to
                        StringDecoder.decode(-1978466529, -1268313122, 16478524, -778158947, byteArrayOf(), false),
                    StringDecoder.decode(807588036, -1303128938, byteArrayOf(), false) to manageFlag,
                    StringDecoder.decode(byteArrayOf(), 699983323, 1680659814, false) to authCode
                )
            )
        }
        // A null code, already logged above, throws NullPointerException here.
        return mapErrorCode(authCode!!)
    }

    fun mapErrorCode(code: String): SAuthBioState {

        // Logs each code at debug level through Timber, which does nothing unless a tree is
        // planted.
        Timber.d("SAuthBioClient parseErrorCode code = $code")

        return when (code) {
            DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.code -> SAuthBioState.Ready
            DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.code -> SAuthBioState.HardwareUnavailable
            DSBioErrsEnum.BIOMETRIC_ERROR_UNSUPPORTED.code -> SAuthBioState.NotSupported
            DSBioErrsEnum.BIOMETRIC_ERROR_NONE_ENROLLED.code -> SAuthBioState.NotEnrolled
            else -> {
                // Traced: for the keypair or cipher codes, the result equals the decoded number
                // being greater than 0. The fingerprint-data-changed code always gives true, and
                // any other code gives false. So, for example, the cipher code maps to
                // FingerprintDataChanged only while that number is positive, and otherwise to
                // Failure.
                val keyInvalidated = if (
                    if (code == DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_KEYPAIR.code) {
                        StringDecoder.decode(-1471834446, -224477450, byteArrayOf(), false).toInt() > 0
                    } else {
                        code == DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.code
                    }
                ) {
                    StringDecoder.decode(-1471834446, -224477450, byteArrayOf(), false).toInt() > 0
                } else {
                    code == DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_DATA_CHANGED.code
                }
                if (keyInvalidated) SAuthBioState.FingerprintDataChanged else SAuthBioState.Failure
            }
        }
    }
}
