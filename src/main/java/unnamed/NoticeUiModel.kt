/*
 * Holds one notice's display data and carries it across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and NoticeCreator.createFromParcel reads them back in that
 * same order, so the two must always change together. Booleans travel as ints and DoNotSeeType
 * travels as its constant name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.DoNotSeeType

data class NoticeUiModel(
    val id: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val title: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val message: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val hasAppNoti: Boolean,
    val appNoti: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val appNotiUrl: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val appNotiForceEnd: Boolean,
    val appNotiSeq: String = STLnwi.STLnxc(ByteArray(0), 1947527304, -1129777865, -1522423833, 2087317758, false),
    val appNotiType: Int = 0,
    val doNotSeeType: DoNotSeeType = DoNotSeeType.NOT_USED,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel stores no field names, so this order must match createFromParcel exactly; swapping
     * two strings would silently exchange their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(message)
        // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (hasAppNoti) 1 else 0)
        dest.writeString(appNoti)
        dest.writeString(appNotiUrl)
        dest.writeInt(if (appNotiForceEnd) 1 else 0)
        dest.writeString(appNotiSeq)
        dest.writeInt(appNotiType)
        // Storing the enum by name means renaming a DoNotSeeType constant breaks reading parcels
        // written under the old name.
        dest.writeString(doNotSeeType.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NoticeUiModel> = NoticeCreator()
    }

    class NoticeCreator: Parcelable.Creator<NoticeUiModel> {
        override fun newArray(size: Int): Array<NoticeUiModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Each string read uses !!, so a null string in the parcel throws NullPointerException,
         * and valueOf throws IllegalArgumentException for an unknown enum name.
         */
        override fun createFromParcel(source: Parcel): NoticeUiModel {
            return NoticeUiModel(
                id = source.readString()!!,
                title = source.readString()!!,
                message = source.readString()!!,
                hasAppNoti = (source.readInt() != 0),
                appNoti = source.readString()!!,
                appNotiUrl = source.readString()!!,
                appNotiForceEnd = (source.readInt() != 0),
                appNotiSeq = source.readString()!!,
                appNotiType = source.readInt(),
                doNotSeeType = DoNotSeeType.valueOf(source.readString()!!)
            )
        }
    }
}
