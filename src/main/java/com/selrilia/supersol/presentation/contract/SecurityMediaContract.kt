/*
 * Starts MobileOtpActivity for the mobile OTP step and turns its result code and extras into a
 * SecureMethodState. createIntent forwards the model's service code and next service code as
 * extras. parseResult maps code 7 to OtpDone carrying the encPassword extra, 0 to Cancel, 3 to
 * Help, and any other code to Error.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureMethodState

class SecurityMediaContract :
    ActivityResultContract<SecurityMediaInputModel.SecurityMediaMobileOtpModel, SecureMethodState>() {
    override fun createIntent(
        context: Context,
        input: SecurityMediaInputModel.SecurityMediaMobileOtpModel,
    ) = Intent(context, MobileOtpActivity::class.java).apply {
        putExtra("serviceCode", input.serviceCode)
        putExtra("nextServiceCode", input.nextServiceCode)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SecureMethodState {
        when (resultCode) {
            7 -> {
                // intent?. makes the value null when no Intent came back, which falls through to
                // the Cancel below just like an absent extra.
                with(intent?.getStringExtra("encPassword")) {
                    if (this != null) {
                        return SecureMethodState.OtpDone(this)
                    }
                }
                // No encrypted password returned: treat as cancelled
                return SecureMethodState.Cancel
            }
            // 0 is the value of Activity.RESULT_CANCELED, which an activity also returns by
            // default when it finishes without setting a result.
            0 -> return SecureMethodState.Cancel
            3 -> return SecureMethodState.Help
        }
        // Unmatched codes land here; for example RESULT_OK, which is -1, gives Error rather than
        // OtpDone.
        return SecureMethodState.Error
    }
}
