/*
 * Carries one ShinhanCertAuthActionType across a Parcel by writing the enum constant's name as a
 * string and rebuilding it with valueOf in the nested creator, which the companion exposes as
 * CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType

data class ShinhanCertAuthArgs(
    val actionType: ShinhanCertAuthActionType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType.name)
    }

    class ShinhanCertAuthArgsCreator : Parcelable.Creator<ShinhanCertAuthArgs> {
        override fun newArray(size: Int): Array<ShinhanCertAuthArgs?> {
            return arrayOfNulls(size)
        }

        // Restores the action type from the enum name written by writeToParcel.
        override fun createFromParcel(parcel: Parcel): ShinhanCertAuthArgs {
            return ShinhanCertAuthArgs(ShinhanCertAuthActionType.valueOf(parcel.readString()!!))
        }
    }

    companion object {
        /**
         * Exposed as a static Java field because the Android Parcelable framework looks up CREATOR
         * by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShinhanCertAuthArgs> = ShinhanCertAuthArgsCreator()
    }

}
