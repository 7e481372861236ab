/*
 * Parcelable arguments for the mobile OTP screen, written and read by hand, so writeToParcel and
 * CREATOR must keep the same field order (serviceCode, nextServiceCode, hasOtp, serialNo) or
 * values land in the wrong fields.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp

import android.os.Parcel
import android.os.Parcelable

data class MobileOtpArgs(
    val serviceCode: String = "", val nextServiceCode: String = "",
    val hasOtp: Boolean = false, val serialNo:String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceCode)
        dest.writeString(nextServiceCode)
        // hasOtp is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (hasOtp) 1 else 0)
        dest.writeString(serialNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileOtpArgs> =
            object : Parcelable.Creator<MobileOtpArgs> {
                override fun createFromParcel(source: Parcel): MobileOtpArgs = MobileOtpArgs(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<MobileOtpArgs?> = arrayOfNulls(size)
            }
    }
}
