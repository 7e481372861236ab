/*
 * Evaluates a fixed script in a WebView when invoked from a coroutine, and logs the script once
 * the result callback fires.
 */
package com.selrilia.supersol.presentation.ui.food

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SendJavaScript(private val view: WebView, private val script: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendJavaScript()
    }

    private fun sendJavaScript() {
        // WebView requires this call to run on its UI thread.
        view.evaluateJavascript(script) { result ->
            logJsResult(script, result)
        }
    }

    private fun logJsResult(cmd: String, result: String) {
        Timber.d("sendJavaScript: $cmd")
    }
}
