/*
 * Starts a result flow whose handler is given with each launch instead of at registration.
 */
package com.selrilia.supersol.presentation.base.app

interface SingleActivityResultLauncher<I, O> {
    fun launch(input: I, onResult: (O) -> Unit)
}
