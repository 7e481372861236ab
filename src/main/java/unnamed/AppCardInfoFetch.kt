/*
 * Fetches app card data through the use case and sends it, together with two decoded key/value
 * entries, to the bridge as a single JSON object. CallDispatcher invokes the use case and returns
 * a nullable string. That string is parsed only at the end, so an absent reply still produces a
 * callback. Every ApiCallDispatcher call receives the same root object before it is handed to
 * sendCallback, so the calls must stay in this order.
 */
package unnamed

import com.selrilia.domain.usecase.GetAppCardDataUseCase

import org.json.JSONObject

internal suspend fun appCardInfoFetch(
    useCase: GetAppCardDataUseCase,
    bridge: UserInfoBridge,
    tag: String,
) {
    // The argument array has one element or none, depending on a decoded value; it holds only
    // nulls.
    val rawJson = CallDispatcher.dispatchCall(
        useCase,
        CallDispatcher.lookupCode147,
        arrayOfNulls<Any>(if (StringDecoder.decodeThreeIntsBytesInt(-129652386, 830815135, -1906287991, byteArrayOf(), -1165009100, false).toInt() > 1) 1 else 0),
    ) as String?
    val root = JSONObject()
    StringDecoder.decodeThreeIntsBytesInt(-129652386, 830815135, -1906287991, byteArrayOf(), -1165009100, false).toInt()
    val firstKey = StringDecoder.decodeTwoIntsBytes(-1338230218, 1952677699, byteArrayOf(), false)
    val firstValue = StringDecoder.decodeIntBytesInt(-1762838839, byteArrayOf(), -1898660537, false)
    // argument array sizes and slots are derived from decoded values
    val firstArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoInts(byteArrayOf(-117), -950584910, 799152651, false).toInt() > 3) 3 else 2)
    firstArgs[if (StringDecoder.decodeThreeIntsBytesInt(-129652386, 830815135, -1906287991, byteArrayOf(), -1165009100, false).toInt() > 1) 1 else 0] = firstKey
    // When this check picks the same slot as the key line above, the value written here replaces
    // the key.
    firstArgs[if (StringDecoder.decodeBytesFourInts(byteArrayOf(-31), 594840704, -1468961324, -1083826194, 399758912, false).toInt() > 0) 1 else 0] = firstValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, firstArgs)

    val secondKey = StringDecoder.decodeIntBytesThreeInts(1713066307, byteArrayOf(), 1286417514, -1626138751, 234647270, false)
    val secondValue = StringDecoder.decodeThreeIntsBytesInt(1718879224, -154460131, 735617953, byteArrayOf(), -622194755, false)
    // With a size of 2 or 3, fixed slot 1 below is always in range.
    val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoInts(byteArrayOf(-117), -950584910, 799152651, false).toInt() <= 3) 2 else 3)
    secondArgs[if (StringDecoder.decodeThreeIntsBytesInt(-129652386, 830815135, -1906287991, byteArrayOf(), -1165009100, false).toInt() > 1) 1 else 0] = secondKey
    secondArgs[1] = secondValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, secondArgs)

    val resultKey = StringDecoder.decodeFourIntsBytes(890152494, -393736725, -765307806, -1349091243, byteArrayOf(), false)
    // The parse runs only when rawJson is non-null. Otherwise null is passed as the second
    // element.
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, arrayOf<Any?>(
        resultKey, rawJson?.let { JsonParser.parseJson(it) },
    ))
    // root is delivered only after all three dispatches.
    bridge.sendCallback(tag, root)
}
