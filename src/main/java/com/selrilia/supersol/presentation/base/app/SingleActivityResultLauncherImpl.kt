/*
 * Adapts an ActivityResultLauncher so that each launch call brings its own one-shot result
 * handler.
 */
package com.selrilia.supersol.presentation.base.app

import androidx.activity.result.ActivityResultLauncher

internal class SingleActivityResultLauncherImpl<I, O>(
    private val launcher: ActivityResultLauncher<I>,
    private val callback: SingleActivityResultCallback<O>
) : SingleActivityResultLauncher<I, O> {

    override fun launch(input: I, onResult: (O) -> Unit) {
        // Set before launching, so the result reaches this call's handler; a second launch before
        // any result replaces it.
        callback.delegate = onResult
        launcher.launch(input)
    }
}
