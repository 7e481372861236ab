/*
 * Fetches monthly app card data through the use case and returns it, together with decoded
 * entries, to the bridge as one JSON object. MonthlyCallDispatcher makes the call, and its reply
 * is read as a nullable string. ApiCallDispatcher receives the shared root object three times:
 * twice with decoded key/value arrays and once with the parsed reply. The bridge receives root
 * only after those calls.
 */
package unnamed

import com.selrilia.domain.usecase.GetAppCardMonthlyDataUseCase

import org.json.JSONObject

internal suspend fun appCardMonthlyInfoFetch(
    useCase: GetAppCardMonthlyDataUseCase,
    bridge: UserInfoBridge,
    tag: String,
) {
    val rawJson = MonthlyCallDispatcher.dispatch(
        useCase,
        MonthlyCallDispatcher.decodedInt1,
        arrayOfNulls<Any>(if (StringDecoder.decodeIntBytesTwoInts(241526488, byteArrayOf(98), -1761837763, 1728354498, false).toInt() > 1) 1 else 0),
    ) as String?
    val root = JSONObject()
    StringDecoder.decodeIntBytesTwoInts(241526488, byteArrayOf(98), -1761837763, 1728354498, false).toInt()
    val firstKey = StringDecoder.decodeTwoIntsBytesTwoInts(-1850538517, -1960094904, byteArrayOf(), -2113635896, -143927097, false)
    val firstValue = StringDecoder.decodeBytesFourInts(byteArrayOf(), -74705985, 848093464, -1757131249, 2098733557, false)
    // argument array sizes and slots are derived from decoded values
    val firstArgs = arrayOfNulls<Any>(if (StringDecoder.decodeThreeIntsBytesInt(1343767272, 1805783186, -218161564, byteArrayOf(-57), -2057291316, false).toInt() > 3) 3 else 2)
    firstArgs[if (StringDecoder.decodeIntBytesTwoInts(241526488, byteArrayOf(98), -1761837763, 1728354498, false).toInt() > 1) 1 else 0] = firstKey
    // This index is 1 when the decoded value is positive and 0 otherwise. If it matches the key's
    // index, the key is replaced.
    firstArgs[if (StringDecoder.decodeTwoIntsBytesTwoInts(-383902135, -2145034115, byteArrayOf(), -2086423720, 126635101, false).toInt() > 0) 1 else 0] = firstValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, firstArgs)

    val secondKey = StringDecoder.decodeBytesFourInts(byteArrayOf(), -97161123, -1543018222, 912398559, 1885100603, false)
    val secondValue = StringDecoder.decodeBytesFourInts(byteArrayOf(), -83520631, -61365185, -438648618, -62913613, false)
    // This size test is the reverse of the first array's, giving 2 when the value is at most 3 and
    // 3 otherwise, so fixed slot 1 stays valid.
    val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeThreeIntsBytesInt(1343767272, 1805783186, -218161564, byteArrayOf(-57), -2057291316, false).toInt() <= 3) 2 else 3)
    secondArgs[if (StringDecoder.decodeIntBytesTwoInts(241526488, byteArrayOf(98), -1761837763, 1728354498, false).toInt() > 1) 1 else 0] = secondKey
    secondArgs[1] = secondValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, secondArgs)

    val resultKey = StringDecoder.decodeFourIntsBytes(923978899, 594734023, 411676612, 1759198075, byteArrayOf(), false)
    // The last call always passes exactly two elements: resultKey, then the parsed reply or null.
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, arrayOf<Any?>(
        resultKey, rawJson?.let { JsonParser.parseJson(it) },
    ))
    // The tag passed in identifies this result to the bridge.
    bridge.sendCallback(tag, root)
}
