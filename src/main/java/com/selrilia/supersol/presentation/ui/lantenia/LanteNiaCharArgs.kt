/*
 * Holds keypad settings and moves them through a Parcel: writeToParcel writes eight fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. Booleans travel as
 * ints, with 1 for true and 0 for false, and the encryption type travels as its constant name.
 * CREATOR rebuilds each instance by calling the Parcel constructor.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

data class LanteNiaCharArgs(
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
     * The reads must follow writeToParcel's order exactly; if two adjacent Boolean writes were
     * swapped, their values would load into the wrong fields without any error.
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
        // On read, any nonzero int becomes true, so 1 round-trips to true and 0 to false.
        parcel.writeInt(if (useCancelOnTouchOutside) 1 else 0)
        parcel.writeInt(if (useCancelOnBackPressed) 1 else 0)
        // Stored by constant name, so renaming an LanteNiaEncryptType constant makes valueOf throw
        // when unparcelling.
        parcel.writeString(encryptType.name)
        // isUniSE2E is a var, so the copy receives whatever value it holds at the moment of
        // writing.
        parcel.writeInt(if (isUniSE2E) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LanteNiaCharArgs> {
                override fun createFromParcel(parcel: Parcel): LanteNiaCharArgs = LanteNiaCharArgs(parcel)

                override fun newArray(size: Int): Array<LanteNiaCharArgs?> = arrayOfNulls(size)
            }
    }
}
