/*
 * Starts SAuthBioRecoverActivity with a ShinhanCertBioRecoverArgs packed into a Bundle and reads
 * back a parcelable ShinhanCertBioRecoverResult. createBundle builds the input and createIntent
 * copies it into the Intent extras. parseResult reads a fixed output extra from the returned
 * Intent, and getShinhanCertBioChangeResult reads a result Bundle under a caller-given key.
 */
package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverArgs
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverResult
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity

class ShinhanCertBioRecoverContract :
    ActivityResultContract<Bundle, ShinhanCertBioRecoverResult?>() {
    companion object {
        /**
         * The activity must read the args under the exact key string written here.
         */
        fun createBundle(args: ShinhanCertBioRecoverArgs): Bundle =
            bundleOf(
                "input.SHINHAN_CERT_PATTERN_RECOVER" to args,
            )

        /**
         * Falls back to Failure when the key is missing or holds another type, so callers always
         * get a non-null result.
         */
        fun getShinhanCertBioChangeResult(
            resultKey: String,
            result: Bundle,
        ): ShinhanCertBioRecoverResult =
            result.getParcelable<ShinhanCertBioRecoverResult>(resultKey)
                ?: ShinhanCertBioRecoverResult.Failure("Failed to ShinhanCertChangeResult")
    }

    override fun createIntent(
        context: Context,
        input: Bundle,
    ): Intent =
        Intent(context, SAuthBioRecoverActivity::class.java).apply {
            // putExtras copies every entry of the bundle, so extra keys a caller adds also reach
            // the activity.
            putExtras(input)
        }

    /**
     * resultCode is ignored; a missing Intent or extra gives null.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ShinhanCertBioRecoverResult? = intent?.getParcelableExtra("output.SHINHAN_CERT_PATTERN_RECOVER")
}
