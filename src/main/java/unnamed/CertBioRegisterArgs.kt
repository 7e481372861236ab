/*
 * Carries the arguments for registering biometric authentication against a certificate: a
 * certificate sequence number, a channel code, a simple token and an optional biometric type.
 * These arguments cross Android component boundaries as a Parcelable. writeToParcel writes the
 * three strings and then an int flag, followed by the type's enum name only when a type is
 * present. CREATOR reads them back in exactly that order through CallDispatcher, so the two sides
 * must stay in step. Any change to one field list needs the same change in the other.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import android.os.Parcel
import android.os.Parcelable

data class CertBioRegisterArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val patternSAuthSimpleToken: String,
    val bioAuthType: SAuthBioClient.BioAuthType? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertBioRegisterArgs> = object : Parcelable.Creator<CertBioRegisterArgs> {
            // Reads three strings, then the flag; a zero flag gives a null bioAuthType. Any other
            // flag reads a name and resolves it with BioAuthType.valueOf, which throws
            // IllegalArgumentException for an unknown name. Each dispatch result is cast, so a
            // value of the wrong type fails with ClassCastException.
            override fun createFromParcel(source: Parcel): CertBioRegisterArgs {
                return CertBioRegisterArgs(
                    CallDispatcher.dispatch(source, CallDispatcher.OP_READ_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-288845494, byteArrayOf(31), 549320832, false)) > 1) 1 else 0)) as String,
                    CallDispatcher.dispatch(source, CallDispatcher.OP_READ_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-288845494, byteArrayOf(31), 549320832, false)) > 1) 1 else 0)) as String,
                    CallDispatcher.dispatch(source, CallDispatcher.OP_READ_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-288845494, byteArrayOf(31), 549320832, false)) > 1) 1 else 0)) as String,
                    // a non-zero flag means the auth type name follows
                    if (CallDispatcher.dispatch(source, CallDispatcher.OP_READ_INT, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-288845494, byteArrayOf(31), 549320832, false)) > 1) 1 else 0)) as Int == 0) null else SAuthBioClient.BioAuthType.valueOf(CallDispatcher.dispatch(source, CallDispatcher.OP_READ_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-288845494, byteArrayOf(31), 549320832, false)) > 1) 1 else 0)) as String)
                )
            }

            // Array factory required by the Parcelable.Creator contract; every slot starts as
            // null.
            override fun newArray(size: Int): Array<CertBioRegisterArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Yields 0 when the parsed decoded value is at most 1, otherwise 1.
     */
    override fun describeContents(): Int = if (Integer.parseInt(StringDecoder.decode(ByteArray(0), -715328358, 470158025, false)) <= 1) {
        0
    } else {
        1
    }

    override fun toString(): String =
        "ShinhanCertBioRegisterArgs(certSeqNo=" + certSeqNo + ", channelDcd=" + channelDcd + ", patternSAuthSimpleToken=" + patternSAuthSimpleToken + ", bioAuthType=" + bioAuthType + ')'

    /**
     * The write order here defines the parcel layout that createFromParcel expects: certSeqNo,
     * channelDcd, patternSAuthSimpleToken, flag, then the optional name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The argument array's length and the slot that receives the field are each chosen as 0 or
        // 1 from a parsed decoded value before the array goes to CallDispatcher.
        val certSeqNoArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-115839953, byteArrayOf(-110), -1127779091, false)) > 0) 1 else 0)
        certSeqNoArgs[if (Integer.parseInt(StringDecoder.decode(ByteArray(0), -715328358, 470158025, false)) > 1) 1 else 0] = certSeqNo
        CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_VALUE, certSeqNoArgs)
        val channelDcdArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-115839953, byteArrayOf(-110), -1127779091, false)) > 0) 1 else 0)
        channelDcdArgs[if (Integer.parseInt(StringDecoder.decode(ByteArray(0), -715328358, 470158025, false)) > 1) 1 else 0] = channelDcd
        CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_VALUE, channelDcdArgs)
        val tokenArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-115839953, byteArrayOf(-110), -1127779091, false)) > 0) 1 else 0)
        tokenArgs[if (Integer.parseInt(StringDecoder.decode(ByteArray(0), -715328358, 470158025, false)) > 1) 1 else 0] = patternSAuthSimpleToken
        CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_VALUE, tokenArgs)
        // presence flag for bioAuthType, then its name
        if (bioAuthType == null) {
            // The absent case writes a flag computed from a parsed decoded value; the reader only
            // maps a flag of 0 to null.
            CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_INT, arrayOf<Any?>(if (Integer.parseInt(StringDecoder.decode(ByteArray(0), -715328358, 470158025, false)) > 1) 1 else 0))
        } else {
            CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_INT, arrayOf<Any?>(1))
            CallDispatcher.dispatch(dest, CallDispatcher.OP_WRITE_VALUE, arrayOf<Any?>(bioAuthType.name))
        }
    }
}
