/*
 * Carries an account type, account number and currency as a Parcelable, so the three strings can
 * travel inside a Bundle or Intent. writeToParcel hands each field to ReflectiveDispatcher in
 * turn, and Creator rebuilds the object by reading three values back through the same dispatcher.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ReflectiveDispatcher
import unnamed.StringDecoder

data class AccountBottomSheetArgs(
    val accType: String,
    val accNo: String,
    val currency: String
) : Parcelable {

    override fun describeContents(): Int {
        // Returns 0 when the decoded string parses to a number no greater than 1, and 1 otherwise;
        // a non-numeric string makes parseInt throw NumberFormatException.
        return if (Integer.parseInt(StringDecoder.decodeString(1964663840, -1651223284, 144798305, -1371356851,
                        byteArrayOf(25), false)) <= 1) 0 else 1
    }

    // Fields are written in declaration order; Creator reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_WRITE_VALUE, arrayOf<Any?>(accType))
        ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_WRITE_VALUE, arrayOf<Any?>(accNo))
        ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_WRITE_VALUE, arrayOf<Any?>(currency))
    }

    class Creator : Parcelable.Creator<AccountBottomSheetArgs> {

        override fun createFromParcel(parcel: Parcel): AccountBottomSheetArgs {
            // Each read value is cast to String, so a null or a non-String value throws instead of
            // producing an object.
            return AccountBottomSheetArgs(
                   ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_READ_VALUE, arrayOf<Any?>()) as String,
                   ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_READ_VALUE, arrayOf<Any?>()) as String,
                   ReflectiveDispatcher.dispatch(parcel, ReflectiveDispatcher.OP_READ_VALUE, arrayOf<Any?>()) as String
            )
        }

        override fun newArray(size: Int): Array<AccountBottomSheetArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AccountBottomSheetArgs> = Creator()
    }
}
