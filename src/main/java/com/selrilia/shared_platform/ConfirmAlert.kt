/*
 * Shows an alert with the given message and a single "확인" button, passing null for the title and
 * the other options.
 */
package com.selrilia.shared_platform

import android.content.Context

import com.selrilia.shared_platform.core.action.SHSPActionAlert

class ConfirmAlert(private val context: Context, private val message: String) {
    fun show() {
        SHSPActionAlert().show(
            context,
            null,
            message,
            null,
            null,
            "확인",
            null,
            false
        )
    }
}
