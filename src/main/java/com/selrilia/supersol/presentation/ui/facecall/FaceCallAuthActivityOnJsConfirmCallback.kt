/*
 * Maps a dialog choice back onto a WebView JavaScript confirm, either confirming or cancelling the
 * held JsResult.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.webkit.JsResult
import com.selrilia.supersol.presentation.model.AlertDialogResult
import unnamed.StringDecoder

class FaceCallAuthActivityOnJsConfirmCallback(val jsResult: JsResult) :
        (AlertDialogResult) -> Unit {
    fun onDialogResult(result: AlertDialogResult) {
        val isPositive = (result == AlertDialogResult.POSITIVE)
        val positiveFlag = StringDecoder.decodeString6(
            -1915738164,
            -1774246431,
            -469834130,
            -1965019297,
            byteArrayOf(-12),
            false
        )
        // If the flag parses above zero, POSITIVE confirms and every other result cancels. If it
        // parses to zero or below, the mapping flips and only a non-positive result confirms.
        val shouldConfirm = (isPositive == positiveFlag.toInt() > 0)
        if (shouldConfirm) {
            return jsResult.confirm()
        } else {
            return jsResult.cancel()
        }
    }

    override fun invoke(result: AlertDialogResult) {
        return onDialogResult(result)
    }
}
