/*
 * Holds numeric input settings (length bounds, toolbar and cancel flags, a hint, an encryption
 * type and an isUniSE2E flag) and moves them through an Android Parcel. writeToParcel flattens the
 * fields, and CREATOR rebuilds them, reading back in exactly the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

data class LanteNiaNumArgs(
    val minInputLength: Int,
    val maxInputLength: Int,
    val toolbarVisible: Boolean,
    // default hint text is kept encoded and decoded at runtime
    val inputHint: String = StringCipher.decode(-729038486, -1959953165, ByteArray(0), 279697219, 869247029, false),
    val useCancelOnTouchOutside: Boolean,
    val useCancelOnBackPressed: Boolean = true,
    val encryptType: LanteNiaEncryptType,
    var isUniSE2E: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as the int 1 or 0. encryptType is written by its enum constant name,
     * not its ordinal.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minInputLength)
        parcel.writeInt(maxInputLength)
        parcel.writeInt(if (toolbarVisible) 1 else 0)
        parcel.writeString(inputHint)
        parcel.writeInt(if (useCancelOnTouchOutside) 1 else 0)
        parcel.writeInt(if (useCancelOnBackPressed) 1 else 0)
        parcel.writeString(encryptType.name)
        parcel.writeInt(if (isUniSE2E) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LanteNiaNumArgs> {

        /**
         * The reads are positional and must match writeToParcel's order; any nonzero int reads as
         * true. valueOf throws if the stored name is not a current LanteNiaEncryptType constant.
         */
        override fun createFromParcel(parcel: Parcel): LanteNiaNumArgs {
            return LanteNiaNumArgs(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                inputHint = parcel.readString()!!,
                useCancelOnTouchOutside = parcel.readInt() != 0,
                useCancelOnBackPressed = parcel.readInt() != 0,
                encryptType = LanteNiaEncryptType.valueOf(parcel.readString()!!),
                isUniSE2E = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<LanteNiaNumArgs?> {
            return arrayOfNulls(size)
        }
    }
}
