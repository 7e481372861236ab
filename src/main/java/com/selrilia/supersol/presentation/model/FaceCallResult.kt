/*
 * Parcelable outcome of a face call: a result string on success, or a failure.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FaceCallResult : Parcelable {
    @Parcelize
    class Success(val result: String) : FaceCallResult()

    @Parcelize
    data object Failure : FaceCallResult()
}
