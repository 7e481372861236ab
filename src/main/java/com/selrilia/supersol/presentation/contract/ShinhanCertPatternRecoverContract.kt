/*
 * Starts SAuthPatternRecoverActivity with a ShinhanCertPatternRecoverArgs packed into a Bundle and
 * returns a parcelable ShinhanCertPatternRecoverResult. createBundle wraps the args under the
 * input key and createIntent copies that Bundle into the Intent extras for the activity to read.
 * parseResult reads the output extra from the returned Intent, and
 * getShinhanCertPatternRecoverResult reads a result Bundle under a caller-given key.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverResult
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity

class ShinhanCertPatternRecoverContract :
    ActivityResultContract<Bundle, ShinhanCertPatternRecoverResult?>() {
    companion object {
        /**
         * bundleOf throws IllegalArgumentException if the args type cannot be stored in a Bundle.
         */
        fun createBundle(args: ShinhanCertPatternRecoverArgs): Bundle =
            bundleOf(
                "input.SHINHAN_CERT_PATTERN_RECOVER" to args,
            )

        /**
         * A missing key, or a value of another class, turns into Failure with a fixed message
         * instead of null.
         */
        fun getShinhanCertPatternRecoverResult(
            resultKey: String,
            result: Bundle,
        ): ShinhanCertPatternRecoverResult =
            result.getParcelable<ShinhanCertPatternRecoverResult>(resultKey)
                ?: ShinhanCertPatternRecoverResult.Failure("Failed to getShinhanCertPatternRecoverResult")
    }

    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent =
        Intent(context, SAuthPatternRecoverActivity::class.java).apply {
            // putExtras merges all entries of the input Bundle into the Intent.
            putExtras(input)
        }

    /**
     * resultCode is not consulted, so a cancelled activity that still set the extra returns its
     * result; no Intent or no extra gives null.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ShinhanCertPatternRecoverResult? = intent?.getParcelableExtra("output.SHINHAN_CERT_PATTERN_RECOVER")
}
