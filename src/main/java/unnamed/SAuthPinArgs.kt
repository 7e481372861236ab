/*
 * Carries the arguments for a PIN screen (a UI type, two strings and an optional AuthProcess)
 * across an Android Parcel. writeToParcel hands uiType's name, simple and original to
 * CallDispatcher2.dispatch in that order, then an int flag, followed by AuthProcess's own data
 * when one is present. SAuthPinArgsCreator reads the values back in the same order, so any change
 * to one side must be mirrored on the other. Array sizes, slot indices and some flags come from
 * parsing StringDecoder results with Integer.parseInt, which throws NumberFormatException if the
 * decoded text is not an integer.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.SAuthPinUiType
import java.lang.Integer

data class SAuthPinArgs(
    val uiType: SAuthPinUiType = SAuthPinUiType.None,
    val simple: String = StringDecoder.decode(202605254, 409105451, -1989680404, -1112405953, byteArrayOf(), false),
    val original: String = StringDecoder.decode(202605254, 409105451, -1989680404, -1112405953, byteArrayOf(), false),
    val authProcess: AuthProcess? = null
) : Parcelable {

    /**
     * Returns 0 when the parsed decoded value is at most 1, otherwise 1.
     */
    override fun describeContents(): Int {
        return if (Integer.parseInt(StringDecoder.decode(406069204, byteArrayOf(5), -2013273599, 208856414, 510469027, false)) <= 1) 0 else 1
    }

    // Argument array sizes and slots come from decoded constants.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The array has length 1 only when the parsed value is positive, otherwise 0. The store
        // below then needs a slot index of 0, or it throws ArrayIndexOutOfBoundsException.
        val typeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1599474811, 816603229, -1615888778, -1550369258, byteArrayOf(), false)) > 0) 1 else 0)
        typeArgs[if (Integer.parseInt(StringDecoder.decode(406069204, byteArrayOf(5), -2013273599, 208856414, 510469027, false)) > 1) 1 else 0] = uiType.name
        // uiType is sent as its enum constant name, so the reader's valueOf must see the same
        // constant names.
        CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, typeArgs)

        val simpleArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1599474811, 816603229, -1615888778, -1550369258, byteArrayOf(), false)) > 0) 1 else 0)
        simpleArgs[if (Integer.parseInt(StringDecoder.decode(406069204, byteArrayOf(5), -2013273599, 208856414, 510469027, false)) > 1) 1 else 0] = simple
        CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, simpleArgs)

        val originalArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1599474811, 816603229, -1615888778, -1550369258, byteArrayOf(), false)) > 0) 1 else 0)
        originalArgs[if (Integer.parseInt(StringDecoder.decode(406069204, byteArrayOf(5), -2013273599, 208856414, 510469027, false)) > 1) 1 else 0] = original
        CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, originalArgs)

        // The int flag tells the reader whether AuthProcess fields follow. The else branch writes
        // a flag taken from the decoded constant and writes no AuthProcess data.
        if (authProcess != null) {
            CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_INT, arrayOf<Any?>(1))
            authProcess.writeToParcel(parcel, flags)
        } else {
            CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_INT,
                arrayOf<Any?>(if (Integer.parseInt(StringDecoder.decode(406069204, byteArrayOf(5), -2013273599, 208856414, 510469027, false)) > 1) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SAuthPinArgs> = SAuthPinArgsCreator()
    }

    class SAuthPinArgsCreator : Parcelable.Creator<SAuthPinArgs> {
        override fun createFromParcel(parcel: Parcel): SAuthPinArgs {
            return SAuthPinArgs(
                uiType = SAuthPinUiType.valueOf(
                    CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_READ_STRING,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1676067285, -1086743383, 705457546, byteArrayOf(124), 526190530, false)) > 1) 1 else 0)) as String
                ),
                simple = CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_READ_STRING,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1676067285, -1086743383, 705457546, byteArrayOf(124), 526190530, false)) > 1) 1 else 0)) as String,
                original = CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_READ_STRING,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1676067285, -1086743383, 705457546, byteArrayOf(124), 526190530, false)) > 1) 1 else 0)) as String,
                authProcess = if ((CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_READ_INT,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1676067285, -1086743383, 705457546, byteArrayOf(124), 526190530, false)) > 1) 1 else 0)) as Int) == 0) null
                else {
                    // Builds an argument array holding the parcel and passes it, with
                    // AuthProcess.CREATOR and lookupCode167, to ParcelDispatcher. The result is
                    // cast to AuthProcess.
                    val creatorArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -665543963, -733633832, false)) > 0) 1 else 0)
                    creatorArgs[if (Integer.parseInt(StringDecoder.decode(-1676067285, -1086743383, 705457546, byteArrayOf(124), 526190530, false)) > 1) 1 else 0] = parcel
                    ParcelDispatcher.dispatch(AuthProcess.CREATOR, ParcelDispatcher.lookupCode167, creatorArgs) as AuthProcess
                }
            )
        }

        override fun newArray(size: Int): Array<SAuthPinArgs?> {
            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            return arrayOfNulls(size)
        }
    }
}
