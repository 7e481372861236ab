/*
 * Parcelable bundle of two strings, empty by default, plus a required UiText button label.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemAlertDialogArgs(
    val message: String = "",
    val description: String = "",
    val actionButtonText: UiText
): Parcelable {
}
