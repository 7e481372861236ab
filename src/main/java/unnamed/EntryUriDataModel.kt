/*
 * Holds three strings and carries them across Android Parcel boundaries. writeToParcel and the
 * creator must read and write the fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EntryUriDataModel(
    val scheme: String,
    val host: String,
    val param: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(scheme)
            writeString(host)
            writeString(param)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryUriDataModel> = EntryUriDataModelCreator()
    }

    class EntryUriDataModelCreator : Parcelable.Creator<EntryUriDataModel> {
        /**
         * Reads scheme, host, then param, matching the write order; a null string from the parcel
         * throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): EntryUriDataModel {
            return EntryUriDataModel(
                scheme = parcel.readString()!!,
                host = parcel.readString()!!,
                param = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EntryUriDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
