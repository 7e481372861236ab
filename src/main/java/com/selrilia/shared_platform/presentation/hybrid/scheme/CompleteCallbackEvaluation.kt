/*
 * Runs a script string in the WebView and discards its result, since no callback is passed.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.webkit.WebView

internal class CompleteCallbackEvaluation(
    private val view: WebView,
    private val script: String,
) {
    fun run() {
        view.evaluateJavascript(script, null)
    }
}
