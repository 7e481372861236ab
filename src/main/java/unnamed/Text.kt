/*
 * Wraps text as either a plain character sequence or an integer id with an HTML flag and string
 * arguments, so it can be passed through a Parcel. Each variant writes its fields in
 * writeToParcel, and its Creator reads them back in the same order. The JvmField CREATOR fields
 * are what Android looks up to rebuild each variant.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class Text : Parcelable {

    data class SimpleString(val value: CharSequence) : Text() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // TextUtils keeps supported spans, and CHAR_SEQUENCE_CREATOR reads them back in
            // matching form.
            TextUtils.writeToParcel(value, dest, flags)
        }

        class SimpleStringCreator : Parcelable.Creator<SimpleString> {
            override fun createFromParcel(source: Parcel): SimpleString {
                return SimpleString(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<SimpleString?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimpleString> = SimpleStringCreator()
        }
    }

    class FormattedText(val id: Int, val isHtml: Boolean, val args: Array<String> = emptyArray()) : Text() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            // The flag travels as 1 or 0, and the reader treats any non-zero value as true.
            dest.writeInt(if (isHtml) 1 else 0)
            dest.writeStringArray(args)
        }

        class FormattedTextCreator : Parcelable.Creator<FormattedText> {
            // Fields are read in the order writeToParcel wrote them
            override fun createFromParcel(source: Parcel): FormattedText {
                // The non-null args written earlier come back as an array, possibly empty.
                return FormattedText(source.readInt(), source.readInt() != 0, source.createStringArray()!!)
            }

            override fun newArray(size: Int): Array<FormattedText?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormattedText> = FormattedTextCreator()
        }
    }
}
