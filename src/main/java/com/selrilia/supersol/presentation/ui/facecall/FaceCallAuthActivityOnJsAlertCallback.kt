/*
 * Answers a WebView JavaScript alert: every AlertDialogResult, positive or not, ends in confirming
 * the held JsResult.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.webkit.JsResult
import com.selrilia.supersol.presentation.model.AlertDialogResult

class FaceCallAuthActivityOnJsAlertCallback(val jsResult: JsResult) :
        (AlertDialogResult) -> Unit {
    fun onDialogResult(result: AlertDialogResult) {
        return jsResult.confirm()
    }

    override fun invoke(result: AlertDialogResult) {
        return onDialogResult(result)
    }
}
