/*
 * Launches PcPaymentActivity with no input and returns its OUTPUT_PAYMENT_CODE extra. The result
 * code is ignored, and an empty string is returned when there is no intent or no extra.
 */
package com.selrilia.supersol.presentation.ui.pcpayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class PcPaymentContract :
    ActivityResultContract<Unit, String>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, PcPaymentActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String =
        intent?.getStringExtra(PcPaymentActivity.OUTPUT_PAYMENT_CODE) ?: ""

    companion object {
        fun createNavParams(): Bundle = Bundle.EMPTY
    }
}
