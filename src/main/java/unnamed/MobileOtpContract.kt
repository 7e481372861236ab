/*
 * Launches MobileOtpActivity with values taken from a mobile OTP security-media model, then turns
 * the activity's result code into a DoneState. createIntent builds an explicit intent and makes
 * two IntentCallBridge.dispatch calls with STRING_PAIR_CALL, one for the securities code and one
 * for the phone number. parseResult reads only the result code, except for code 7, where it also
 * fetches a string from the returned intent through CallBridge.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity

/**
 * Input is the OTP model, and parseResult maps each result to one of four DoneState cases.
 */
class MobileOtpContract : ActivityResultContract<SecurityMedia.SecurityMediaMobileOtpModel, DoneState>() {
    companion object {
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
    }

    override fun createIntent(context: Context, input: SecurityMedia.SecurityMediaMobileOtpModel): Intent {
        val otpIntent = Intent(context, MobileOtpActivity::class.java).apply {
            // Decoded and parsed only for its side effects; the value is not used.
            StringDecryptor.decrypt(1641676981, 986811942, byteArrayOf(), -1729526644, -2099158366, false).toInt()
            val codeKey = StringDecryptor.decrypt(-162517638, -1207491597, -1515497455, -1196010846, byteArrayOf(), false)
            val secComCd = input.secComCd
            // Array size and argument slots are picked from decoded values.
            val codeArgs = arrayOfNulls<Any>(
                if (StringDecryptor.decrypt(-1467494737, -344180396, -759293794, byteArrayOf(-69), false).toInt() > 1) 2 else 1
            )
            codeArgs[if (StringDecryptor.decrypt(1641676981, 986811942, byteArrayOf(), -1729526644, -2099158366, false).toInt() > 1) 1 else 0] = codeKey
            codeArgs[if (StringDecryptor.decrypt(-1859200049, byteArrayOf(30), -225249892, -1258899289, false).toInt() > 0) 1 else 0] = secComCd
            // The intent being built is the receiver, so the pair goes onto the intent returned
            // below. codeArgs holds the decoded key and input.secComCd in the slots chosen by the
            // decoded comparisons.
            IntentCallBridge.dispatch(this, IntentCallBridge.STRING_PAIR_CALL, codeArgs)

            val phoneKey = StringDecryptor.decrypt(-1488411586, -388607842, byteArrayOf(), false)
            val phoneNo = input.phoneNo
            // This array is built directly in key, value order, with no decoded slot selection.
            IntentCallBridge.dispatch(this, IntentCallBridge.STRING_PAIR_CALL, arrayOf<Any?>(phoneKey, phoneNo))
        }

        return otpIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DoneState {
        // For example, resultCode 0 (Activity.RESULT_CANCELED) gives Cancelled, 3 gives SyncDone,
        // and 7 with a non-null lookup result gives OtpDone.
        return when (resultCode) {
            RESULT_CANCELED -> {
                DoneState.Cancelled
            }

            3 -> {
                DoneState.SyncDone
            }

            7 -> {
                if (intent != null) {
                    val resultKey = StringDecryptor.decrypt(-768628618, byteArrayOf(), 1064520519, -336157371, -164840641, false)
                    val lookupArgs = arrayOfNulls<Any>(
                        if (StringDecryptor.decrypt(-1859200049, byteArrayOf(30), -225249892, -1258899289, false).toInt() > 0) 1 else 0
                    )
                    lookupArgs[if (StringDecryptor.decrypt(1641676981, 986811942, byteArrayOf(), -1729526644, -2099158366, false).toInt() > 1) 1 else 0] = resultKey
                    // The dispatch result is cast to a nullable String. A null here falls through
                    // to Cancelled, as a null intent does.
                    val resultJson = CallBridge.dispatch(intent, CallBridge.STRING_LOOKUP_CALL, lookupArgs) as String?
                    if (resultJson != null) {
                        // Decoded and parsed only for its side effects; the value is not used.
                        StringDecryptor.decrypt(1641676981, 986811942, byteArrayOf(), -1729526644, -2099158366, false).toInt()
                        return DoneState.OtpDone(resultJson)
                    }
                }
                DoneState.Cancelled
            }

            else -> {
                // Any code not matched above ends here, including Activity.RESULT_OK (-1).
                DoneState.ProcessDone
            }
        }
    }
}
