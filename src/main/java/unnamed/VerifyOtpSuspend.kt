/*
 * Opens the OTP dialog for userKey on this activity and hands its outcome to an OtpResultCallback
 * built from verifyHandler and resultKey, so nothing is returned to the caller.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.ui.authentication.securitymedia.OtpDialogFragment

suspend fun FragmentActivity.verifyOtpSuspend(userKey: String, verifyHandler: SecureVerifyHandler, resultKey: String) {
    // The fragment manager is obtained through the call dispatcher
    val fragmentManager = CallDispatcher.dispatch(this, CallDispatcher.GET_FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString1(1301975972, -80558569, -2016713091, byteArrayOf(-5), -49013271, false)) > 1) 1 else 0)) as FragmentManager
    val securityMediaModel = SecurityMediaModel.SecurityMediaOtpModel(StringDecoder.decodeString5(byteArrayOf(), 1984663691, 637484951, false), userKey, false)
    OtpDialogFragment.show(fragmentManager, securityMediaModel, OtpResultCallback(verifyHandler, resultKey))
}
