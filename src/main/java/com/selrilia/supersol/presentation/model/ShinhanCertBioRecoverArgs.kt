/*
 * Holds three strings and an origin enum and moves them through a Parcel as four strings, with the
 * enum stored as its name.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ShinhanCertBioRecoverArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val patternUniqueValue: String,
    val origin: ShinhanCertRecoverOrigin,
) : Parcelable {
    /**
     * The write order must match the positional reads in createFromParcel, which take the strings
     * back in this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certSeqNo)
        parcel.writeString(channelDcd)
        parcel.writeString(patternUniqueValue)
        parcel.writeString(origin.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ShinhanCertBioRecoverArgs> {
        /**
         * Each !! throws if a null was read, and valueOf throws on an origin name the enum lacks.
         */
        override fun createFromParcel(parcel: Parcel) = ShinhanCertBioRecoverArgs(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ShinhanCertRecoverOrigin.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<ShinhanCertBioRecoverArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShinhanCertBioRecoverArgs> = Creator()
    }
}
