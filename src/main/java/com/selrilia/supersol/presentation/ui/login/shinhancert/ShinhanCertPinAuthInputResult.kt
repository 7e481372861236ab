/*
 * Carries the outcome of PIN input as a Parcelable so it can travel between components.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShinhanCertPinAuthInputResult : Parcelable {
    /**
     * As a data object, Success has one instance and no state to parcel.
     */
    @Parcelize
    data object Success : ShinhanCertPinAuthInputResult()

    @Parcelize
    data class Failure(
        val code: String,
        val message: String,
    ) : ShinhanCertPinAuthInputResult()
}
