/*
 * Parcelable OTP outcome: Success carries encPassword, while ExceedErrorCount and Cancel are data
 * objects with no payload.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OtpResult : Parcelable {
    @Parcelize
    data class Success(val encPassword: String): OtpResult()

    @Parcelize
    data object ExceedErrorCount: OtpResult()

    @Parcelize
    data object Cancel: OtpResult()
}
