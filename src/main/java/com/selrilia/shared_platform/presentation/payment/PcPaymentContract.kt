/*
 * Starts PcPaymentActivity with no input and turns its result into the payment code string.
 */
package com.selrilia.shared_platform.presentation.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class PcPaymentContract() : ActivityResultContract<Unit, String>(){
    companion object {
        fun createNavParams(): Bundle {
            return Bundle.EMPTY
        }
    }
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, PcPaymentActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // Returns "" when no intent or extra comes back, as when the close button finishes the
        // activity without a result.
        return intent?.getStringExtra(PcPaymentActivity.OUTPUT_PAYMENT_CODE) ?: ""
    }

}
