/*
 * Launches AlimiPinChangeActivity with no input and reports whether it ended with RESULT_OK. The
 * companion adds a separate Bundle-based pair: an empty parameter bundle and a boolean read from a
 * result Bundle under a key the caller supplies.
 */
package com.selrilia.supersol.presentation.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity

class AlimiPinChangeContract : ActivityResultContract<Unit, Boolean>() {
    companion object {
        fun createNavParams(): Bundle {
            return Bundle.EMPTY
        }

        fun parseNavResult(
            resultKey: String,
            result: Bundle,
        ): Boolean {
            // getBoolean gives false when the key is absent, so a missing entry reads the same as
            // a false result.
            return result.getBoolean(resultKey)
        }
    }

    override fun createIntent(
        context: Context,
        input: Unit,
    ): Intent {
        return Intent(context, AlimiPinChangeActivity::class.java)
    }

    /**
     * Any code other than RESULT_OK, cancel included, gives false, and the returned Intent is
     * never read.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Boolean = resultCode == Activity.RESULT_OK
}
