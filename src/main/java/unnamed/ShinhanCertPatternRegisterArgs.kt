/*
 * Carries a certificate sequence number, a channel and a pin value between Android components as a
 * Parcelable. writeToParcel passes each string to Reflector.dispatch with OP_WRITE_VALUE, and
 * ParcelCreator reads them back with OP_READ_VALUE in the same order, casting each result to
 * String.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ShinhanCertPatternRegisterArgs (
    val certSeqNo: String,
    val channel: String,

    val pinUniqueValue: String = StringDecoder.decodeStr3(byteArrayOf(), 1719543496, 1339622844, -173054027, 756554812, false)
): Parcelable {

    /**
     * Gives 0 when the decoded string parses to at most 1, otherwise 1; Integer.parseInt throws
     * NumberFormatException if that string is not an integer.
     */
    override fun describeContents() =
        if (Integer.parseInt(StringDecoder.decodeStr9(-439949676, -1469473225, -153476005, -103352753, byteArrayOf(-121), false)) <= 1) 0 else 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the same order createFromParcel reads them back
        Reflector.dispatch(
            parcel,
            Reflector.OP_WRITE_VALUE,
            arrayOf<Any?>(certSeqNo)
        )

        Reflector.dispatch(
            parcel,
            Reflector.OP_WRITE_VALUE,
            arrayOf<Any?>(channel)
        )

        Reflector.dispatch(
            parcel,
            Reflector.OP_WRITE_VALUE,
            arrayOf<Any?>(pinUniqueValue)
        )
    }

    internal class ParcelCreator : Parcelable.Creator<ShinhanCertPatternRegisterArgs> {

        override fun createFromParcel(parcel: Parcel): ShinhanCertPatternRegisterArgs {
            // Reads must keep the certSeqNo, channel, pinUniqueValue order of writeToParcel; a
            // null or non-String result makes the cast throw.
            return ShinhanCertPatternRegisterArgs(
                certSeqNo = Reflector.dispatch(parcel, Reflector.OP_READ_VALUE, arrayOf<Any?>()) as String,
                channel = Reflector.dispatch(parcel, Reflector.OP_READ_VALUE, arrayOf<Any?>()) as String,
                pinUniqueValue = Reflector.dispatch(parcel, Reflector.OP_READ_VALUE, arrayOf<Any?>()) as String
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShinhanCertPatternRegisterArgs>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShinhanCertPatternRegisterArgs> = ParcelCreator()

    }

}
