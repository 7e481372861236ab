/*
 * Packs an activity-result contract type and its input Bundle into a Parcel, writing the type's
 * enum name and then the bundle, which the nested creator reads back in the same order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType

data class ActivityResultFragmentArgs(
    val type: ActivityResultContractType,
    val input: Bundle
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeBundle(input)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResultFragmentArgs> = ActivityResultFragmentArgsCreator()
    }

    class ActivityResultFragmentArgsCreator : Parcelable.Creator<ActivityResultFragmentArgs> {
        override fun newArray(size: Int) = arrayOfNulls<ActivityResultFragmentArgs>(size)

        override fun createFromParcel(parcel: Parcel): ActivityResultFragmentArgs {
            // The enum is stored by name, so valueOf throws if the read name matches no constant.
            val type = ActivityResultContractType.valueOf(parcel.readString()!!)
            val input = parcel.readBundle(ActivityResultFragmentArgs::class.java.classLoader)!!
            return ActivityResultFragmentArgs(type, input)
        }
    }
}
