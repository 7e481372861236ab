/*
 * Starts SAuthPinRegistrationActivity with an SAuthPinRegisterArgs packed into a Bundle and reads
 * back a parcelable SAuthPinRegisterResult. createParam builds that input Bundle and createIntent
 * copies it into the Intent extras, so the activity finds the args under the input key.
 * parseResult reads the output key from the returned Intent, while getSAuthPinRegisterResult reads
 * a result Bundle under a caller-given key.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.selrilia.supersol.presentation.model.SAuthPinRegisterArgs
import com.selrilia.supersol.presentation.model.SAuthPinRegisterResult
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity

class SAuthPinRegisterContract :
    ActivityResultContract<Bundle, SAuthPinRegisterResult?>() {
    companion object {
        /**
         * bundleOf throws IllegalArgumentException if the args type is not one a Bundle can hold.
         */
        fun createParam(args: SAuthPinRegisterArgs): Bundle =
            bundleOf(
                "input.SAUTH_PIN_REGISTER" to args,
            )

        /**
         * Never returns null: a missing key, or a value of another type, falls back to Failure
         * with a fixed message.
         */
        fun getSAuthPinRegisterResult(
            resultKey: String,
            result: Bundle,
        ): SAuthPinRegisterResult =
            result.getParcelable<SAuthPinRegisterResult>(resultKey)
                ?: SAuthPinRegisterResult.Failure("Failed to getSAuthPinRegisterResult")
    }

    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent =
        Intent(context, SAuthPinRegistrationActivity::class.java).putExtras(
            input,
        )

    /**
     * The result code is not checked; null comes back when no Intent returns or it lacks the
     * output extra.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SAuthPinRegisterResult? = intent?.getParcelableExtra("output.RESULT_SAUTH_PIN_REGISTER")
}
