/*
 * Starts SAuthBioRegistrationActivity with a ShinhanCertBioRegisterArgs wrapped in a Bundle and
 * reads back a parcelable ShinhanCertBioRegisterResult. createParam produces the contract input,
 * which createIntent merges into the launch Intent. parseResult takes the result from a fixed
 * extra of the returned Intent, while getShinhanCertBioRegisterResult reads it from a result
 * Bundle under a key the caller names.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterArgs
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity

class ShinhanCertBioRegisterContract :
    ActivityResultContract<Bundle, ShinhanCertBioRegisterResult?>() {
    companion object {
        /**
         * The key written here is the one the registration activity must use to find the args.
         */
        fun createParam(args: ShinhanCertBioRegisterArgs): Bundle =
            bundleOf(
                "input.SHINHAN_CERT_BIO_REGISTER" to args,
            )

        /**
         * Unlike parseResult, this never yields null: an absent key or wrong type becomes Failure
         * with a fixed message.
         */
        fun getShinhanCertBioRegisterResult(
            resultKey: String,
            result: Bundle,
        ): ShinhanCertBioRegisterResult =
            result.getParcelable<ShinhanCertBioRegisterResult>(resultKey)
                ?: ShinhanCertBioRegisterResult.Failure("Failed to getShinhanCertBioRegisterResult")
    }

    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent =
        Intent(context, SAuthBioRegistrationActivity::class.java).apply {
            // Every entry of the input Bundle becomes an extra of the Intent.
            putExtras(input)
        }

    /**
     * The result code plays no part; null means no Intent or no matching extra came back.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ShinhanCertBioRegisterResult? = intent?.getParcelableExtra("output.SHINHAN_CERT_BIO_REGISTER")
}
