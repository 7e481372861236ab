/*
 * Packs the certificate sequence number, channel code and recovery origin into a Parcel:
 * writeToParcel writes three strings, with the enum stored by its name, and CREATOR reads them
 * back in that order.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ShinhanCertPatternRecoverArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val origin: ShinhanCertRecoverOrigin,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShinhanCertPatternRecoverArgs> {
        override fun createFromParcel(parcel: Parcel): ShinhanCertPatternRecoverArgs {
            // A null string fails requireNotNull, and an origin name not in
            // ShinhanCertRecoverOrigin makes valueOf throw.
            return ShinhanCertPatternRecoverArgs(
                certSeqNo = requireNotNull(parcel.readString()),
                channelDcd = requireNotNull(parcel.readString()),
                origin = ShinhanCertRecoverOrigin.valueOf(requireNotNull(parcel.readString())),
            )
        }

        override fun newArray(size: Int): Array<ShinhanCertPatternRecoverArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certSeqNo)
        parcel.writeString(channelDcd)
        parcel.writeString(origin.name)
    }
}
