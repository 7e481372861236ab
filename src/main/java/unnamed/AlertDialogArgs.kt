package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the dialog's texts and the cancelable flag; only message and positiveButtonText have no
 * default, and positiveButtonText alone cannot be null.
 */
data class AlertDialogArgs(
        val title: AlertText? = null,
        val message: AlertText?,
        val positiveButtonText: AlertText,
        val negativeButtonText: AlertText? = null,
        val cancelable: Boolean = true
) : Parcelable {

    override fun describeContents() = NONE

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(message, flags)
        dest.writeParcelable(positiveButtonText, flags)
        dest.writeParcelable(negativeButtonText, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (cancelable) 1 else 0)
    }

    companion object {
        const val NONE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AlertDialogArgs> = AlertDialogArgsCreator()
    }

    class AlertDialogArgsCreator : Parcelable.Creator<AlertDialogArgs> {
        override fun newArray(size: Int) = arrayOfNulls<AlertDialogArgs?>(size)
        override fun createFromParcel(source: Parcel): AlertDialogArgs = with(source) {
            val loader = AlertDialogArgs::class.java.classLoader
            val title = readParcelable<AlertText?>(loader)
            val message = readParcelable<AlertText?>(loader)
            // The !! throws a NullPointerException if the parcel holds null here.
            val positiveButtonText = readParcelable<AlertText>(loader)!!
            val negativeButtonText = readParcelable<AlertText?>(loader)
            // Any non-zero value reads back as true.
            val cancelable = readInt() != 0

            return AlertDialogArgs(
                    title,
                    message,
                    positiveButtonText,
                    negativeButtonText,
                    cancelable
            )
        }
    }
}
