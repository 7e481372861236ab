/*
 * Carries the login entry action, UI type and optional next menu id and parameters between Android
 * components as a Parcelable. writeToParcel stores all four as strings, and Creator reads them
 * back in that same order, so the two must change together.
 */
package com.selrilia.supersol.presentation.ui.login

import android.os.Parcel
import android.os.Parcelable

data class LoginArgs(
    val action: LoginAction,
    val type: LoginUiType,
    val nextMenuId: String?,
    val nextMenuParams: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginArgs> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action.name)
        parcel.writeString(type.name)
        parcel.writeString(nextMenuId)
        parcel.writeString(nextMenuParams)
    }

    class Creator : Parcelable.Creator<LoginArgs> {

        override fun createFromParcel(parcel: Parcel): LoginArgs {
            // Enums are stored by constant name, so renaming a LoginAction or LoginUiType constant
            // makes valueOf throw on data written under the old name.
            val action = LoginAction.valueOf(parcel.readString()!!)
            val uiType = LoginUiType.valueOf(parcel.readString()!!)
            return LoginArgs(
                action = action,
                type = uiType,
                nextMenuId = parcel.readString(),
                nextMenuParams = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginArgs?> {
            return arrayOfNulls(size)
        }
    }
}
