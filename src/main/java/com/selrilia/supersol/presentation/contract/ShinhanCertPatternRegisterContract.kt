/*
 * Starts SAuthPatternRegistrationActivity with a ShinhanCertPatternRegisterArgs wrapped in a
 * Bundle and reads back a parcelable ShinhanCertPatternRegisterResult. createParam builds the
 * input Bundle and createIntent copies it into the launch Intent. parseResult reads the result
 * extra from the returned Intent, and its output key differs from the input key.
 * getShinhanCertPatternRegisterResult reads a result Bundle under whatever key the caller passes.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterResult
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity

class ShinhanCertPatternRegisterContract :
    ActivityResultContract<Bundle, ShinhanCertPatternRegisterResult?>() {
    companion object {
        /**
         * The activity must look up the args under this same key string.
         */
        fun createParam(args: ShinhanCertPatternRegisterArgs): Bundle =
            bundleOf(
                "input.SHINHAN_CERT_PATTERN_REGISTER" to args,
            )

        /**
         * Falls back to Failure when nothing of the expected type is stored under resultKey, so
         * the return is never null.
         */
        fun getShinhanCertPatternRegisterResult(
            resultKey: String,
            result: Bundle,
        ): ShinhanCertPatternRegisterResult =
            result.getParcelable<ShinhanCertPatternRegisterResult>(resultKey)
                ?: ShinhanCertPatternRegisterResult.Failure("Failed to getShinhanCertPatternRegisterResult")
    }

    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent =
        Intent(context, SAuthPatternRegistrationActivity::class.java).apply {
            // Each entry of the input Bundle is copied into the Intent extras.
            putExtras(input)
        }

    /**
     * The result code is ignored; null comes back when no Intent is returned or it lacks this
     * extra.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ShinhanCertPatternRegisterResult? = intent?.getParcelableExtra("output.RESULT_SHINHAN_CERT_PATTERN_REGISTER")
}
