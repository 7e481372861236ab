/*
 * Carries a UI type, two strings and an optional AuthProcess between screens, with hand-written
 * Parcelable support. writeToParcel writes the UI type's name, then simple, then original, then an
 * int presence flag, followed by the AuthProcess's own data when one is set. ArgsCreator reads
 * those values back in the same order. Both directions first pass a tag and the parcel to
 * OpDispatcher.EVENT_TRACE_TAG. Parcel access, string equality and string hashing go through
 * OpDispatcher, with argument array sizes and slot indices computed from decoded values.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.selrilia.supersol.presentation.model.SAuthBioUiType
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import kotlinx.parcelize.parcelableCreator
import unnamed.CallDispatcher2
import unnamed.OpDispatcher
import unnamed.StringDecoder

/**
 * Without a uiType the class defaults to SAuthBioUiType.Auth and no AuthProcess, and both strings
 * take the same decoded default.
 */
data class SAuthBioArgs(
    val uiType: SAuthBioUiType = SAuthBioUiType.Auth,
    val simple: String = StringDecoder.decode(-55147977, byteArrayOf(), 1090487949, false),
    val original: String = StringDecoder.decode(-55147977, byteArrayOf(), 1090487949, false),
    val authProcess: AuthProcess? = null
) : Parcelable {

    /**
     * Rebuilds an instance from a parcel and must read the values in exactly the order
     * writeToParcel writes them.
     */
    class ArgsCreator : Parcelable.Creator<SAuthBioArgs> {
        override fun createFromParcel(parcel: Parcel): SAuthBioArgs {
            val tag = StringDecoder.decode(byteArrayOf(), 1754174646, -901941297, -1256362971, false)
            // Array size and slot positions come from decoded values
            val checkArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-2016612955, -458590524, byteArrayOf(), 1600118830, false).toInt() > 1) 2 else 1
            )
            // The parcel and the tag each go into a slot index chosen by a decoded comparison, in
            // an array whose size is also chosen that way.
            checkArgs[if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0] = parcel
            checkArgs[if (StringDecoder.decode(-1298524412, -2012481903, byteArrayOf(), -283958586, false).toInt() > 0) 1 else 0] = tag
            OpDispatcher.dispatch(null, OpDispatcher.EVENT_TRACE_TAG, checkArgs)

            val uiTypeEnum = OpDispatcher.dispatch(
                parcel, OpDispatcher.OP_READ_STRING,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0)
            ) as String
            // valueOf throws IllegalArgumentException unless the string is one of the enum's
            // constant names, which holds when the writer stored uiType.name.
            val uiTypeValue = SAuthBioUiType.valueOf(uiTypeEnum)
            val s = OpDispatcher.dispatch(
                parcel, OpDispatcher.OP_READ_STRING,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0)
            ) as String
            // This is read after simple because original is written after simple.
            val orgin = OpDispatcher.dispatch(
                parcel, OpDispatcher.OP_READ_STRING,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0)
            ) as String
            // Any nonzero int counts as present, so only an exact 0 skips the AuthProcess read.
            val hasArgs = (OpDispatcher.dispatch(
                parcel, OpDispatcher.OP_READ_INT,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0)
            ) as Int) != 0
            var args: Any? = null
            if (hasArgs) {
                val creatorArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1298524412, -2012481903, byteArrayOf(), -283958586, false).toInt() > 0) 1 else 0
                )
                creatorArgs[if (StringDecoder.decode(byteArrayOf(110), 2017019932, 1664399140, 1948956881, 1036875567, false).toInt() > 1) 1 else 0] = parcel
                // The AuthProcess is rebuilt by its parcelize-generated creator, called through
                // CallDispatcher2 with the parcel in the argument array.
                args = CallDispatcher2.dispatch(parcelableCreator<AuthProcess>(), CallDispatcher2.lookupCode167, creatorArgs)
            }

            // args stays null when the presence flag was 0, which gives an instance without an
            // AuthProcess.
            return SAuthBioArgs(uiTypeValue, s, orgin, args as AuthProcess?)
        }

        /**
         * Android uses this to allocate typed arrays. Every element starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SAuthBioArgs>(size)
    }

    /**
     * Returns 0 or 1 depending on a decoded comparison rather than on the fields.
     */
    override fun describeContents(): Int =
        if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() <= 1) 0 else 1

    /**
     * Writes the uiType name, simple, original, a presence int and then any AuthProcess. Changing
     * this order means changing createFromParcel to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tag = StringDecoder.decode(-1910660695, byteArrayOf(), -1593541628, false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1582386149, 2074632509, -239238625, 1908607702, byteArrayOf(45), false).toInt() <= 3) 2 else 3
        )
        checkArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = parcel
        checkArgs[if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0] = tag
        OpDispatcher.dispatch(null, OpDispatcher.EVENT_TRACE_TAG, checkArgs)

        val typeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0
        )
        typeArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = uiType.name
        OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, typeArgs)
        val simpleArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0
        )
        simpleArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = simple
        OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, simpleArgs)
        val originalArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0
        )
        originalArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = original
        OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_VALUE, originalArgs)
        // Inside run, this is the nullable authProcess, so one branch covers the missing case and
        // the other covers the present case.
        authProcess.run {
            if (this == null) {
                // The flag written for a missing AuthProcess is 1 or 0 from a decoded comparison.
                // The reader skips the AuthProcess read only when it gets 0.
                val absent = if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0
                OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_INT, arrayOf<Any?>(absent))
            } else {
                OpDispatcher.dispatch(parcel, OpDispatcher.OP_WRITE_INT, arrayOf<Any?>(1))
                // The nested object is written with the same flags, right after its presence
                // marker, so the reader finds it next.
                this.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Compares identity first, then type and uiType directly. The two strings and authProcess are
     * compared through OP_ARE_EQUAL. Early results come from decoded comparisons, except where
     * false is written out literally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0
        if (other !is SAuthBioArgs) return StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1
        if (uiType != other.uiType) return StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1

        val simpleArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1582386149, 2074632509, -239238625, 1908607702, byteArrayOf(45), false).toInt() <= 3) 2 else 3
        )
        simpleArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = simple
        simpleArgs[if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0] = other.simple
        if (!(OpDispatcher.dispatch(null, OpDispatcher.OP_ARE_EQUAL, simpleArgs) as Boolean)) {
            return StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1
        }

        val originalArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1582386149, 2074632509, -239238625, 1908607702, byteArrayOf(45), false).toInt() > 1) 2 else 1
        )
        originalArgs[if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0] = original
        originalArgs[if (StringDecoder.decode(byteArrayOf(-99), -155609521, -1402444345, 2031671088, false).toInt() > 0) 1 else 0] = other.original
        // A mismatch in original returns a literal false, unlike the earlier checks.
        if (!(OpDispatcher.dispatch(null, OpDispatcher.OP_ARE_EQUAL, originalArgs) as Boolean)) return false

        // The authProcess pair goes through OP_ARE_EQUAL, so the comparison can cover two nulls.
        if (!(OpDispatcher.dispatch(null, OpDispatcher.OP_ARE_EQUAL, arrayOf<Any?>(authProcess, other.authProcess)) as Boolean)) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31. For field hashes h, a, b and c the result is
     * 31*(31*(31*h+a)+b)+c, computed in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = uiType.hashCode()
        result = 31 * result + (OpDispatcher.dispatch(
            simple, OpDispatcher.OP_HASH_CODE,
            arrayOfNulls<Any>(if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0)
        ) as Int)
        result = 31 * result + (OpDispatcher.dispatch(
            original, OpDispatcher.OP_HASH_CODE,
            arrayOfNulls<Any>(if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() > 1) 1 else 0)
        ) as Int)
        // A null authProcess adds 0 or 1, depending on a decoded comparison.
        result = 31 * result + (authProcess?.hashCode()
            ?: if (StringDecoder.decode(458565995, byteArrayOf(), -61330958, false).toInt() <= 1) 0 else 1)
        return result
    }

    override fun toString(): String {
        // Both strings appear in full, so logging this output exposes their contents.
        return "SAuthBioArgs(uiType=${uiType}, simple=${simple}, original=${original}, authProcess=${authProcess})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SAuthBioArgs> = ArgsCreator()
    }

}
