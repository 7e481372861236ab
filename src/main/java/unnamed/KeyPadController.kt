/*
 * Wraps an optional LanteNiaClient and reaches it only through the CharInvoker dispatcher, passing
 * a code and an argument array. The array's size comes from the same decoded-integer test in every
 * method. Length limits and the numeric-validation flag live in static LanteNiaConst fields, so
 * every instance reads and writes the same settings. setClient must run first: until then
 * countKeys returns a fixed value, reset and release do nothing, and asResultMessage throws.
 */
package unnamed

import com.telrenor.android.lantenia.lib.LanteNiaClient
import com.telrenor.android.lantenia.lib.LanteNiaConst
import kotlin.ranges.IntRange

class KeyPadController {
    /**
     * Stays null until setClient; countKeys, reset, release and asResultMessage all branch on it.
     */
    var keyPadClient: LanteNiaClient? = null

    fun countKeys(): Int {
        // With no client, this returns 1 if the decoded integer exceeds 1 and 0 otherwise, with no
        // dispatch. parseInt throws NumberFormatException if the decoded text is not an integer.
        val client = keyPadClient ?: return if (Integer.parseInt(StringDecoder.decode(
                                                                     -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                                                 )) > 1
        ) {
            1
        } else {
            0
        }
        val fn = CharInvoker.dispatchKey182
        val idx = if (Integer.parseInt(StringDecoder.decode(
                                           -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                       )) > 1
        ) {
            1
        } else {
            0
        }
        val args = arrayOfNulls<Any>(idx)
        // The dispatch result is cast to Int, so any other result type throws ClassCastException.
        return CharInvoker.dispatch(client, fn, args) as Int
    }
    fun isNumValidCheck(): Boolean {
        return LanteNiaConst.IS_NUM_VALID_CHECK
    }
    fun lengthRange(): IntRange {
        // The range is inclusive; if MIN_LENGTH exceeds MAX_LENGTH, for example 6..4, it is empty.
        return LanteNiaConst.MIN_LENGTH..LanteNiaConst.MAX_LENGTH
    }
    fun setLengthRange(range: IntRange) {
        val minVal =
            StringInvoker.dispatch(range, StringInvoker.callCode118, arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(
                                         -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                     )) > 1
                ) {
                    1
                } else {
                    0
                }
            )) as Int
        // The minimum is stored before the maximum is read, so a failure in the second dispatch
        // leaves only MIN_LENGTH changed.
        LanteNiaConst.MIN_LENGTH = minVal
        val maxVal = AnimationInvoker.dispatch(range, AnimationInvoker.lookupCode86, arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(
                                     -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                 )) > 1
            ) {
                1
            } else {
                0
            }
        )) as Int
        LanteNiaConst.MAX_LENGTH = maxVal
    }
    fun setNumValidCheck(enable: Boolean) {
        LanteNiaConst.IS_NUM_VALID_CHECK = enable
    }
    fun setClient(client: LanteNiaClient) {
        keyPadClient = client
    }
    fun reset() {
        // With no client set, reset does nothing.
        keyPadClient?.let { client ->
            val idx = if (Integer.parseInt(StringDecoder.decode(
                                               -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                           )) > 1
            ) {
                1
            } else {
                0
            }
            val args = arrayOfNulls<Any>(idx)
            CharInvoker.dispatch(client, CharInvoker.resetCode, args)
        }
    }
    fun release() {
        keyPadClient?.let { client ->
            val idx = if (Integer.parseInt(StringDecoder.decode(
                                               -666103513, -1511702039, byteArrayOf(-106), 775518847, 718353852, false
                                           )) > 1
            ) {
                1
            } else {
                0
            }
            val args = arrayOfNulls<Any>(idx)
            CharInvoker.dispatch(client, CharInvoker.releaseCode, args)
        }
    }
    fun asResultMessage(resultCode: String, resultMessage: String): ValueSuppliers {
        // Calling this before setClient throws IllegalStateException with a decoded message.
        val client = keyPadClient ?: throw IllegalStateException(StringDecoder.decode(-1879977213, -453323564, -1146485637, byteArrayOf(), false))
        // The method references bind to the client held now, so a later setClient does not change
        // this result.
        return ValueSuppliers({ resultCode }, client::encHexDataForLordara, client::decodeAll, { resultMessage })
    }
}
