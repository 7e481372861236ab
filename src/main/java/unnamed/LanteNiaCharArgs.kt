/*
 * Holds length bounds, toolbar and cancel flags, a hint text, an encryption type and a changeable
 * flag, and passes them between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence
 * to rebuild the object, so the two must always be changed together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

/**
 * isUniSE2E is the only var, so it can change after construction, and it still counts in the
 * generated equals and hashCode.
 */
data class LanteNiaCharArgs(
    val minInputLength: Int,
    val maxInputLength: Int,
    val toolbarVisible: Boolean,
    val inputHint: String = StringDecoder.decodeString(
        1774366151,
        -699430649,
        -1668419091,
        byteArrayOf(),
        700204749,
        false
    ),
    val useCancelOnTouchOutside: Boolean,
    val useCancelOnBackPressed: Boolean = true,
    val encryptType: LanteNiaEncryptType,
    var isUniSE2E: Boolean = false
) : Parcelable {

    // isUniSE2E is appended right after encryptType, without a label.
    override fun toString(): String {
        return "LanteNiaCharArgs(minInputLength=$minInputLength, maxInputLength=$maxInputLength, " +
            "toolbarVisible=$toolbarVisible, inputHint=$inputHint, " +
            "useCancelOnTouchOutside=$useCancelOnTouchOutside, " +
            "useCancelOnBackPressed=$useCancelOnBackPressed, encryptType=$encryptType$isUniSE2E)"
    }

    /**
     * Returning 0 means no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minInputLength)
        dest.writeInt(maxInputLength)
        // Booleans are stored as the ints 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (toolbarVisible) 1 else 0)
        dest.writeString(inputHint)
        dest.writeInt(if (useCancelOnTouchOutside) 1 else 0)
        dest.writeInt(if (useCancelOnBackPressed) 1 else 0)
        // The enum is stored by its constant name. Renaming a LanteNiaEncryptType constant
        // therefore makes valueOf throw IllegalArgumentException on parcels written under the old
        // name.
        dest.writeString(encryptType.name)
        dest.writeInt(if (isUniSE2E) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanteNiaCharArgs> =
            object : Parcelable.Creator<LanteNiaCharArgs> {
                override fun createFromParcel(`in`: Parcel): LanteNiaCharArgs {
                    val minInputLength: Int = `in`.readInt()
                    val maxInputLength: Int = `in`.readInt()
                    val toolbarVisible = `in`.readInt() != 0
                    // inputHint is non-null when written, so this read should return a string; a
                    // null would throw NullPointerException at !!.
                    val inputHint: String = `in`.readString()!!
                    val useCancelOnTouchOutside = `in`.readInt() != 0
                    val useCancelOnBackPressed = `in`.readInt() != 0
                    val encryptType: LanteNiaEncryptType =
                        LanteNiaEncryptType.valueOf(`in`.readString()!!)
                    val isUniSE2E = `in`.readInt() != 0

                    // The arguments are passed by position, which only works because this list
                    // follows the constructor order, including the defaulted
                    // useCancelOnBackPressed.
                    return LanteNiaCharArgs(
                        minInputLength,
                        maxInputLength,
                        toolbarVisible,
                        inputHint,
                        useCancelOnTouchOutside,
                        useCancelOnBackPressed,
                        encryptType,
                        isUniSE2E
                    )
                }

                // This gives the Parcelable framework a null-filled array of the requested size to
                // fill.
                override fun newArray(size: Int): Array<LanteNiaCharArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
