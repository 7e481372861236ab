/*
 * Carries a certificate sequence number, a channel and a PIN value as a Parcelable. writeToParcel
 * writes the three strings, and CREATOR reads them back in the same order, failing requireNotNull
 * if any is null.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

/**
 * If pinUniqueValue is omitted, the StringDecoder call runs on each such construction. An instance
 * restored from a parcel takes the written string instead.
 */
data class ShinhanCertPatternRegisterArgs(
    val certSeqNo: String,
    val channel: String,
    val pinUniqueValue: String = StringDecoder.decodeStr3(byteArrayOf(), 1719543496, 1339622844, -173054027, 756554812, false)
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ShinhanCertPatternRegisterArgs> {
        override fun createFromParcel(parcel: Parcel): ShinhanCertPatternRegisterArgs {
            return ShinhanCertPatternRegisterArgs(
                certSeqNo = requireNotNull(parcel.readString()),
                channel = requireNotNull(parcel.readString()),
                pinUniqueValue = requireNotNull(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<ShinhanCertPatternRegisterArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certSeqNo)
        parcel.writeString(channel)
        parcel.writeString(pinUniqueValue)
    }
}
