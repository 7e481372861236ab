/*
 * Provides injectable string conversions that hand their input to CallDispatcher5 with a null
 * receiver and cast the result to String. normalize and toText differ only in their dispatch key.
 * normalize also short-circuits null input to a decoded constant.
 */
package unnamed

import javax.inject.Inject

class StringHelper @Inject constructor() {
    /**
     * Null input never reaches the dispatcher; any other string is placed in the argument array
     * and converted under dispatchKey68.
     */
    fun normalize(str: String?): String {
        val result = if (str == null) {
            StringDecoder.decode(1624141031, 1016662833, -1379357481, ByteArray(0), -775344184, false)
        } else {
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050097688, 89462422, byteArrayOf(-34), 1014531893, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.decode(33719460, 2002845005, 1149579404, byteArrayOf(4), false)) > 1) 1 else 0] = str
            var normalizedStr = CallDispatcher5.dispatch(null, CallDispatcher5.dispatchKey68, args) as String
            normalizedStr
        }
        return result
    }

    /**
     * Converts the bytes under dispatchKey125; a non-String result fails the cast with
     * ClassCastException.
     */
    fun toText(array: ByteArray): String {
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050097688, 89462422, byteArrayOf(-34), 1014531893, false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decode(33719460, 2002845005, 1149579404, byteArrayOf(4), false)) > 1) 1 else 0] = array
        var strMessage = CallDispatcher5.dispatch(null, CallDispatcher5.dispatchKey125, args) as String
        return strMessage
    }
}
