/*
 * Carries an inbox tab and sub-tab selection plus optional push-related strings through an Android
 * Parcel. The enums are written by name and rebuilt with valueOf, and the strings are written
 * as-is. The creator must read fields in exactly the order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.domain.model.MsgBoxSubTab
import com.selrilia.domain.model.MsgBoxTab

data class InboxArgs(
    val tabIndex: MsgBoxTab = MsgBoxTab.ALL,
    val subTabIndex: MsgBoxSubTab = MsgBoxSubTab.ALL,
    val pushCode: String? = null,
    val comCd: String? = null,
    val type: String? = null,
    val title: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no field tags, so this write order is the contract that createFromParcel
        // depends on.
        parcel.writeString(tabIndex.name)
        parcel.writeString(subTabIndex.name)
        parcel.writeString(pushCode)
        parcel.writeString(comCd)
        parcel.writeString(type)
        parcel.writeString(title)
    }

    class InboxArgsCreator : Parcelable.Creator<InboxArgs> {
        /**
         * valueOf throws for a name with no matching constant, and the double-bang throws if a
         * null was read.
         */
        override fun createFromParcel(parcel: Parcel) = InboxArgs(
            tabIndex = MsgBoxTab.valueOf(parcel.readString()!!),
            subTabIndex = MsgBoxSubTab.valueOf(parcel.readString()!!),
            pushCode = parcel.readString(),
            comCd = parcel.readString(),
            type = parcel.readString(),
            title = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<InboxArgs>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InboxArgs> = InboxArgsCreator()
    }
}
