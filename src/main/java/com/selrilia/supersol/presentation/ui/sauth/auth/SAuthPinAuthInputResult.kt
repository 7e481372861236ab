/*
 * Outcome of PIN input that can be passed in a Parcel. The single success object writes and reads
 * its own parcel by hand, while the Failure with code and message gets Parcelize-generated code.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SAuthPinAuthInputResult : Parcelable {
    data object Success : SAuthPinAuthInputResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int that createFromParcel below must read back, so the write and read
            // positions stay matched.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                parcel.readInt()
                // Returns the existing object instead of creating a new instance.
                return Success
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class Failure(
        val code: String,
        val message: String,
    ) : SAuthPinAuthInputResult(), Parcelable
}
