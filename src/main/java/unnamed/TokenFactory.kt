/*
 * Turns the low bits of n into a string through dispatch calls picked by numeric ids. The masked
 * value is converted and put in an argument array, that array is resized, and the returned array
 * is formatted with a decoded pattern. The result goes through a check before it is returned.
 * Array sizes and slot indexes come from comparing decoded values with thresholds.
 */
@file:JvmName("TokenFactory")

package unnamed

// Formats the masked input through indirect calls, checks the result and returns it.
fun createToken(n: Int): String {
    val format = StringDecoder.decodeString(-72674446, 1788985169, -826854323, byteArrayOf(), 946590287, false)
    val argCount = if (StringDecoder.decodeNumber(-127717794, byteArrayOf(-38), -388577181, false).toInt() > 0) {
        1
    } else {
        0
    }
    val args = arrayOfNulls<Any>(argCount)
    val argIndex = if (StringDecoder.decodeLiteral(byteArrayOf(), 16099879, 1637303766, -1763446817, -1837686842,
            false).toInt() > 1) 1 else 0
    // If the decoded constant is above 16777214, the mask is 16777215 and keeps the low 24 bits,
    // so n = 16777217 gives 1; otherwise bit 0 is cleared as well.
    val masked = (if (StringDecoder.decodeConstant(byteArrayOf(), -1802811837,
            -1236241942, false).toInt() > 16777214) 16777215 else 16777214) and n
    val toIntegerId = IntegerCalls.toIntegerId
    val integerArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(-127717794, byteArrayOf(-38), -388577181,
            false).toInt() > 0) 1 else 0)
    integerArgs[if (StringDecoder.decodeLiteral(byteArrayOf(), 16099879, 1637303766, -1763446817, -1837686842,
            false).toInt() > 1) 1 else 0] = masked
    args[argIndex] = IntegerCalls.dispatch(null, toIntegerId, integerArgs) as Int?
    val resizeArrayId = ArrayCalls.resizeArrayId
    val resizeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeConstant(byteArrayOf(), 1995857958, 1775103023,
            false).toInt() > 1) 2 else 1)
    resizeArgs[if (StringDecoder.decodeLiteral(byteArrayOf(), 16099879, 1637303766, -1763446817, -1837686842,
            false).toInt() > 1) 1 else 0] = args
    // The length given for the resize equals argCount, the size that args was allocated with.
    resizeArgs[if (StringDecoder.decodeNumber(-127717794, byteArrayOf(-38), -388577181, false).toInt() > 0) 1 else 0] =
        argCount
    @Suppress("UNCHECKED_CAST")
    val formatValues = ArrayCalls.dispatch(null, resizeArrayId, resizeArgs) as Array<Any?>?
    val formatId = StringCalls.formatId
    val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decodeConstant(byteArrayOf(), 1995857958, 1775103023,
            false).toInt() > 1) 2 else 1)
    formatArgs[if (StringDecoder.decodeLiteral(byteArrayOf(), 16099879, 1637303766, -1763446817, -1837686842,
            false).toInt() > 1) 1 else 0] = format
    formatArgs[1] = formatValues
    // The non-null cast throws if dispatch returns null.
    val result = StringCalls.dispatch(null, formatId, formatArgs) as String
    val message = StringDecoder.decodeLiteral(byteArrayOf(), 1327639723,
        946006004, -725775932, 60883181, false)
    // A decoded message goes to the check along with the result, and the function returns only if
    // this call does not throw.
    CheckCalls.dispatch(null, CheckCalls.checkResultId, arrayOf<Any?>(result, message))
    return result
}
