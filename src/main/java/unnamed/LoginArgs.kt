/*
 * Passes login arguments between Android components through a Parcel: both enums travel as their
 * names and the two nullable strings as is, and createFromParcel must read them back in the order
 * writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginUiType

data class LoginArgs(
    val action: LoginAction,
    val type: LoginUiType,
    val nextMenuId: String?,
    val nextMenuParams: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginArgs> = object : Parcelable.Creator<LoginArgs> {
            override fun createFromParcel(source: Parcel): LoginArgs = LoginArgs(
                action = LoginAction.valueOf(source.readString()!!),
                type = LoginUiType.valueOf(source.readString()!!),
                nextMenuId = source.readString(),
                nextMenuParams = source.readString()
            )

            override fun newArray(size: Int): Array<LoginArgs?> = arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    /**
     * Writes are positional, so reordering them here requires the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action.name)
        writeString(type.name)
        writeString(nextMenuId)
        writeString(nextMenuParams)
    }
}
