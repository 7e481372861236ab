/*
 * Carries four account screen arguments through an Android Parcel: writeToParcel writes the fields
 * in declaration order, and AccountArgsCreator rebuilds the object by reading them back in that
 * same order, so both sides must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AccountArgs(
    val screenId: String,
    val accNo: String,
    val currency: String? = null,
    val ordinalNumber: String? = null
) : Parcelable {

    override fun describeContents() = NO_FLAGS

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(screenId)
        writeString(accNo)
        writeString(currency)
        writeString(ordinalNumber)
    }

    companion object {

        private const val NO_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AccountArgs> = AccountArgsCreator()
    }

    class AccountArgsCreator : Parcelable.Creator<AccountArgs> {
        override fun newArray(size: Int) = arrayOfNulls<AccountArgs?>(size)

        /**
         * The first two reads assert non-null, so a parcel lacking screenId or accNo throws;
         * currency and ordinalNumber may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = AccountArgs(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
    }
}
