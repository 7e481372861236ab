/*
 * Holds one update record (four strings and two flags) and moves it across Android Parcels.
 * writeToParcel writes the four strings in declaration order and then the two flags as Int values,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two lists must change
 * together. equals, hashCode, the parcel writes and the reads all route their work through
 * CallDispatcher2.dispatch with an operation constant and cast the result. Many array sizes, slot
 * indexes and Boolean results are chosen by parsing a StringDecoder.decode result with toInt and
 * comparing it against a threshold.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * 업데이트 정보
 */
data class UpdateInfo(
    val mkVerS10: String = StringDecoder.decode(-363798734, -1664654839, -1980710559, byteArrayOf(), false),
    val updateMsg: String = StringDecoder.decode(-363798734, -1664654839, -1980710559, byteArrayOf(), false),
    val marketUrl: String = StringDecoder.decode(-363798734, -1664654839, -1980710559, byteArrayOf(), false),
    val downGListS30: String = StringDecoder.decode(-363798734, -1664654839, -1980710559, byteArrayOf(), false),
    val forceUpdateYn: Boolean,
    val fromIntro: Boolean = true
) : Parcelable {

    /**
     * Returns 1 or 0 depending on whether the decoded text, parsed as an Int, exceeds 1;
     * non-numeric text makes toInt throw NumberFormatException, which the catch rethrows
     * unchanged.
     */
    override fun describeContents(): Int {
	    try {
		    return if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0
	    } catch (e: Throwable) {
		    throw e
	    }
    }

    /**
     * Checks identity first, then the type, then each property in declaration order; the first
     * mismatch returns at once and the remaining properties are not compared.
     */
    override fun equals(other: Any?): Boolean {
    	try {
		    if (this === other) return StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0
		    if (other !is UpdateInfo) return StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1

		    // The argument array size and the slot each of the two values goes into are picked by
		    // decoded-number comparisons, and the dispatch result is cast to Boolean, so a result
		    // of any other type throws ClassCastException.
		    if (!(CallDispatcher2.dispatch(null, CallDispatcher2.EQUALS_OP, arrayOfNulls<Any>(if (StringDecoder.decode(1069711506, -1578861763, byteArrayOf(-121), 1451729632, -2028015629, false).toInt() > 3) 3 else 2).also { it[if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0] = mkVerS10; it[if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0] = other.mkVerS10 }) as Boolean)) return StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1
		    if (!(CallDispatcher2.dispatch(null, CallDispatcher2.EQUALS_OP, arrayOfNulls<Any>(if (StringDecoder.decode(1069711506, -1578861763, byteArrayOf(-121), 1451729632, -2028015629, false).toInt() <= 3) 2 else 3).also { it[if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0] = updateMsg; it[if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0] = other.updateMsg }) as Boolean)) return StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1
		    // From here on a mismatch returns a literal false rather than a decoded result.
		    if (!(CallDispatcher2.dispatch(null, CallDispatcher2.EQUALS_OP, arrayOf<Any?>(marketUrl, other.marketUrl)) as Boolean)) return false
		    if (!(CallDispatcher2.dispatch(null, CallDispatcher2.EQUALS_OP, arrayOf<Any?>(downGListS30, other.downGListS30)) as Boolean)) return false
		    if (forceUpdateYn != other.forceUpdateYn) return false
		    return fromIntro == other.fromIntro
    	} catch (e: Throwable) {
    		throw e
    	}
    }

    /**
     * Combines the six properties in declaration order with the usual multiply-by-31 fold, so
     * objects that equals treats as equal should get the same value as long as both use the same
     * properties.
     */
    override fun hashCode(): Int {
    	try {
		    // Each string's hash is the HASH_OP dispatch result on that string, cast to Int.
		    var result = (CallDispatcher2.dispatch(mkVerS10, CallDispatcher2.HASH_OP, arrayOfNulls<Any>(if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Int)
		    // Worked case: if result is 3 and the next hash is 7, result becomes 31 * 3 + 7 = 100;
		    // Int overflow wraps silently, which is acceptable for a hash.
		    result = 31 * result + (CallDispatcher2.dispatch(updateMsg, CallDispatcher2.HASH_OP, arrayOfNulls<Any>(if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Int)
		    result = 31 * result + (CallDispatcher2.dispatch(marketUrl, CallDispatcher2.HASH_OP, arrayOfNulls<Any>(if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Int)
		    result = 31 * result + (CallDispatcher2.dispatch(downGListS30, CallDispatcher2.HASH_OP, arrayOfNulls<Any>(if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0)) as Int)
		    // A flag adds 1 only when it is set and the decoded check also holds, otherwise it
		    // adds 0.
		    result = 31 * result + (if (forceUpdateYn && StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0)
		    result = 31 * result + (if (fromIntro && StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0)
		    return result
	    } catch (e: Throwable) {
		    throw e
	    }
    }

    /**
     * Builds the text by joining the property values in declaration order, with the two flags
     * printed as true or false.
     */
    override fun toString(): String {
        return "" +
            "$mkVerS10, " +
            "updateMsg=$updateMsg, " +
            "marketUrl=$marketUrl, " +
            "downGListS30=$downGListS30, " +
            "forceUpdateYn=$forceUpdateYn, " +
            "fromIntro=$fromIntro" +
            ")"
    }

    /**
     * The write order here is the parcel format: four strings first, then forceUpdateYn, then
     * fromIntro, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    	try {
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, arrayOfNulls<Any>(if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0] = mkVerS10 })
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, arrayOfNulls<Any>(if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0] = updateMsg })
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, arrayOfNulls<Any>(if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decode(990471058, -1284391127, 1130958860, byteArrayOf(), false).toInt() > 1) 1 else 0] = marketUrl })
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.OP_WRITE_VALUE, arrayOfNulls<Any>(if (StringDecoder.decode(1756091073, -119004781, byteArrayOf(81), false).toInt() > 0) 1 else 0).also { it[0] = downGListS30 })

		    // The flags are stored as the Int values 1 or 0, which createFromParcel turns back
		    // into Booleans by testing for non-zero.
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.WRITE_BOOLEAN_OP, arrayOf<Any?>(if (forceUpdateYn) 1 else 0))
		    CallDispatcher2.dispatch(parcel, CallDispatcher2.WRITE_BOOLEAN_OP, arrayOf<Any?>(if (fromIntro) 1 else 0))
    	} catch (e: Throwable) {
    		throw e
    	}
    }

    companion object {
	    @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateInfo> {
            // Returns an array of the requested size in which every slot is null.
            override fun newArray(size: Int): Array<UpdateInfo?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): UpdateInfo {
	            try {
		            // Kotlin evaluates named arguments in the order they are written here, not in
		            // constructor order, so this order is what sets the parcel read sequence; each
		            // string read is cast to non-null String and throws if the read yields null.
		            return UpdateInfo(
				            mkVerS10 = CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_STRING_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1) 1 else 0)) as String,
				            updateMsg = CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_STRING_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1) 1 else 0)) as String,
				            marketUrl = CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_STRING_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1) 1 else 0)) as String,
				            downGListS30 = CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_STRING_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1) 1 else 0)) as String,
				            forceUpdateYn = if ((CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_INT_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1) 1 else 0)) as Int) != 0) StringDecoder.decode(-2083075342, -176818328, 136813810, byteArrayOf(), false).toInt() > 0 else StringDecoder.decode(-1185779804, byteArrayOf(), -1265849993, false).toInt() > 1,
				            fromIntro = (CallDispatcher2.dispatch(parcel, CallDispatcher2.READ_INT_OP, arrayOfNulls<Any>(0)) as Int) != 0
		            )
	            } catch (e: Throwable) {
		            throw e
	            }
            }
        }
    }
}
