/*
 * Whenever invoked, reports a denied result to its callback without checking any actual permission
 * state.
 */
package com.selrilia.supersol.presentation.ui.food

class CameraPermissionNotify(private val callback: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        notifyPermissionResult()
    }

    private fun notifyPermissionResult() {
        callback(false)
    }
}
