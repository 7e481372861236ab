/*
 * Packs input type, length bounds, encryption type, a numeric-check flag, endpoint and a mutable
 * flag into a Parcelable. writeToParcel writes them in one fixed order, with enums as their names
 * and booleans as 1 or 0, and ArgsCreator reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType

data class LanteNiaClientFragmentArgs(
    val inputType: LanteNiaInputType,
    val minInputLength: Int,
    val maxInputLength: Int,
    val encryptType: LanteNiaEncryptType,
    val isNumValidCheck: Boolean = false,
    val endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL,
    var isUniSE2E: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable loading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LanteNiaClientFragmentArgs> = ArgsCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the reads in createFromParcel, since a mismatch shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(inputType.name)
        writeInt(minInputLength)
        writeInt(maxInputLength)
        writeString(encryptType.name)
        writeInt(if (isNumValidCheck) 1 else 0)
        writeString(endpoint.name)
        writeInt(if (isUniSE2E) 1 else 0)

        Unit
    }

    class ArgsCreator : Parcelable.Creator<LanteNiaClientFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): LanteNiaClientFragmentArgs {
            // A null string fails at the non-null assertion, and a name that no enum constant
            // carries makes valueOf throw.
            return LanteNiaClientFragmentArgs(
                LanteNiaInputType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                LanteNiaEncryptType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                LanteNiaEndpoint.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LanteNiaClientFragmentArgs?> = arrayOfNulls(size)
    }
}
