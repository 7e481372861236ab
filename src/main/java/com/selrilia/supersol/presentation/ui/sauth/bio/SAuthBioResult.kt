/*
 * Outcomes that SAuthBioClient passes to onResult; they are Parcelable, so they can be put into a
 * Bundle or Intent.
 */
package com.selrilia.supersol.presentation.ui.sauth.bio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SAuthBioResult : Parcelable {

    @Parcelize
    data class Success(val uniqueValue: String) : SAuthBioResult()

    @Parcelize
    data object AuthFail : SAuthBioResult()

    @Parcelize
    data class TooManyAttempts(val isBioLocked: Boolean) : SAuthBioResult()
}
