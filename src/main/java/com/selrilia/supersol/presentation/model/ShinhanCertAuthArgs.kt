/*
 * Passes one enum action type through a Parcel, stored as its name string and rebuilt with
 * valueOf.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ShinhanCertAuthArgs(
    val actionType: ShinhanCertAuthActionType,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType.name)
    }

    class Creator : Parcelable.Creator<ShinhanCertAuthArgs> {
        /**
         * A null string or a name absent from the enum throws here, through the !! and valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = ShinhanCertAuthArgs(
            actionType = ShinhanCertAuthActionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ShinhanCertAuthArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShinhanCertAuthArgs> = Creator()
    }
}
