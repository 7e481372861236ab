/*
 * Holds keypad settings and sends them through a Parcel using the same eight-field order as
 * LanteNiaCharArgs: two ints, a Boolean, the hint string, two Booleans, the encryption type's
 * constant name, then a Boolean. Booleans are written as 1 or 0 and read as nonzero. CREATOR
 * delegates to the Parcel constructor.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

data class LanteNiaNumArgs(
    val minInputLength: Int,
    val maxInputLength: Int,
    val toolbarVisible: Boolean,
    val inputHint: String = "",
    val useCancelOnTouchOutside: Boolean,
    val useCancelOnBackPressed: Boolean = true,
    val encryptType: LanteNiaEncryptType,
    var isUniSE2E: Boolean = false,
) : Parcelable {
    /**
     * Each read mirrors one write in writeToParcel, so adding a field means changing both in the
     * same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        LanteNiaEncryptType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(minInputLength)
        parcel.writeInt(maxInputLength)
        parcel.writeInt(if (toolbarVisible) 1 else 0)
        parcel.writeString(inputHint)
        parcel.writeInt(if (useCancelOnTouchOutside) 1 else 0)
        parcel.writeInt(if (useCancelOnBackPressed) 1 else 0)
        // valueOf on read accepts only a name that exists in the enum, so the writer and reader
        // need the same LanteNiaEncryptType.
        parcel.writeString(encryptType.name)
        parcel.writeInt(if (isUniSE2E) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LanteNiaNumArgs> {
                override fun createFromParcel(parcel: Parcel): LanteNiaNumArgs = LanteNiaNumArgs(parcel)

                override fun newArray(size: Int): Array<LanteNiaNumArgs?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
}
