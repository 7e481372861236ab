/*
 * Defines the Parcelable values passed between processes: an empty singleton and a string-carrying
 * result. Each variant writes its data in writeToParcel, and a matching static CREATOR reads it
 * back in the same order, so both sides must stay in step.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * 跨进程数据传递时 封装传递数据的 Parcelable 类型
 */
sealed class Payload : Parcelable {
    object EmptyPayload : Payload() {
        /**
         * The 0 or 1 result depends on an integer parsed from StringDecoder.decode, and a
         * non-numeric decode would make parseInt throw.
         */
        override fun describeContents(): Int =
            if (Integer.parseInt(StringDecoder.decode(-137251304, byteArrayOf(13), -1677853330, 257546123, false)) <= 1) 0
            else 1

        /**
         * Every branch returns a comparison on a parsed decoded integer, so the identity and type
         * checks only choose which decoded value decides the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decode(102693484, 1068537236, 2144982142, -206035768, byteArrayOf(76), false)
                ) > 0
            }
            if (other !is EmptyPayload) {
                return Integer.parseInt(
                    StringDecoder.decode(-137251304, byteArrayOf(13), -1677853330, 257546123, false)
                ) > 1
            }
            return Integer.parseInt(
                StringDecoder.decode(102693484, 1068537236, 2144982142, -206035768, byteArrayOf(76), false)
            ) > 0
        }

        /**
         * Picks one of two adjacent constants by comparing a parsed decoded integer against a
         * fixed threshold.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(StringDecoder.decode(1638749824, 507543902, byteArrayOf(), 1269136126, false))
                <= -655446155
            ) -655446156 else -655446155

        /**
         * Writes exactly one int, which the creator's single readInt consumes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(
                if (Integer.parseInt(
                        StringDecoder.decode(102693484, 1068537236, 2144982142, -206035768, byteArrayOf(76), false)
                    ) > 0
                ) 1 else 0
            )
        }

        override fun toString(): String =
            StringDecoder.decode(-1983921052, -526043379, 1645070902, byteArrayOf(), false)

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyPayload> = EmptyPayloadCreator()
        class EmptyPayloadCreator : Parcelable.Creator<EmptyPayload> {
            override fun createFromParcel(parcel: Parcel): EmptyPayload {
                // The value is discarded, but reading it keeps the parcel position in step with
                // writeToParcel.
                parcel.readInt()
                return EmptyPayload
            }

            override fun newArray(size: Int): Array<EmptyPayload?> = arrayOfNulls(size)
        }
    }

    /**
     * 携带字符串结果的 Payload
     * @param result 结果字符串
     */
    class StringPayload(val result: String) : Payload() {
        override fun describeContents(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(39), -1711593204, -1868283858, -1584497713, 799183472, false)
                ) <= 1
            ) 0 else 1

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(result)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringPayload> = StringPayloadCreator()
        }

        class StringPayloadCreator : Parcelable.Creator<StringPayload> {
            override fun createFromParcel(parcel: Parcel): StringPayload {
                // The !! throws if the parcel yields a null string.
                return StringPayload(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StringPayload?> = arrayOfNulls(size)
        }
    }
}
