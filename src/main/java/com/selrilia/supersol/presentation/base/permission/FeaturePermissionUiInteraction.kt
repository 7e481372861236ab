/*
 * Shows the rationale and settings confirmations and reports the user's choice through
 * onConfirmed.
 */
package com.selrilia.supersol.presentation.base.permission

interface FeaturePermissionUiInteraction {
    fun confirmRequestPermissionRationale(
        message: CharSequence,
        onConfirmed: (Boolean) -> Unit,
    )

    fun confirmGoAppDetailsSettings(
        message: CharSequence,
        onConfirmed: (Boolean) -> Unit,
    )
}
