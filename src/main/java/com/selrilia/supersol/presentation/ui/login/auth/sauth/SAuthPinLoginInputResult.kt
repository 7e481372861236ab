/*
 * Represents a PIN entry outcome as a Parcelable sealed type: either a success singleton or a
 * failure.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * sAuth PIN 입력 결과.
 */
@Stable
sealed class SAuthPinLoginInputResult : Parcelable {
    @Stable
    @Parcelize
    data object Success : SAuthPinLoginInputResult()

    /**
     * Both fields are non-null and are compared in data-class equality.
     */
    @Stable
    @Parcelize
    data class Failure(
        val code: String,
        val message: String,
    ) : SAuthPinLoginInputResult()
}
