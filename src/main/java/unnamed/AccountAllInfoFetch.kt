/*
 * Fetches the full account data through the use case, packs it with fixed entries into one JSON
 * object, and sends that object to the bridge under the given tag. The use case is called
 * indirectly through MethodDispatcher2, and its reply is taken as a nullable string. The same root
 * object goes through ApiCallDispatcher three times: once for each of two decoded key/value pairs,
 * then once for the parsed reply. sendCallback runs last, after all three calls.
 */
package unnamed

import com.selrilia.domain.usecase.GetAccountAllUseCase

import org.json.JSONObject

internal suspend fun accountAllInfoFetch(
    useCase: GetAccountAllUseCase,
    bridge: UserInfoBridge,
    tag: String,
) {
    // The cast accepts null, so a missing reply is carried forward and only affects the final
    // result pair.
    val rawJson = MethodDispatcher2.dispatch(
        useCase,
        MethodDispatcher2.callCode88,
        arrayOfNulls<Any>(if (StringDecoder.decodeBytesFourInts(byteArrayOf(), 1779509951, 1439237505, 211870611, 458661962, false).toInt() > 1) 1 else 0),
    ) as String?
    val root = JSONObject()
    StringDecoder.decodeBytesFourInts(byteArrayOf(), 1779509951, 1439237505, 211870611, 458661962, false).toInt()
    val firstKey = StringDecoder.decodeIntBytesThreeInts(-1712411445, byteArrayOf(), -1989899070, -1619397532, 1394641420, false)
    val firstValue = StringDecoder.decodeTwoIntsBytes(-2109528087, -608797694, byteArrayOf(), false)
    // argument array sizes and slots are derived from decoded values
    val firstArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeInts(byteArrayOf(40), 2009972466, 1359490531, 2115094072, false).toInt() > 1) 2 else 1)
    // Each slot is 1 or 0, depending on a decoded value. If both pick the same slot, the value
    // written second replaces the key there.
    firstArgs[if (StringDecoder.decodeBytesFourInts(byteArrayOf(), 1779509951, 1439237505, 211870611, 458661962, false).toInt() > 1) 1 else 0] = firstKey
    firstArgs[if (StringDecoder.decodeIntBytesThreeInts(-1005290118, byteArrayOf(), -1655751899, -709471270, -674934398, false).toInt() > 0) 1 else 0] = firstValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, firstArgs)

    val secondKey = StringDecoder.decodeBytesFourInts(byteArrayOf(), -1644045184, -1919576405, -1455711, 206743027, false)
    val secondValue = StringDecoder.decodeBytesFourInts(byteArrayOf(), -1621289841, 237516673, -1865179951, 1452107356, false)
    val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeInts(byteArrayOf(40), 2009972466, 1359490531, 2115094072, false).toInt() <= 3) 2 else 3)
    secondArgs[if (StringDecoder.decodeBytesFourInts(byteArrayOf(), 1779509951, 1439237505, 211870611, 458661962, false).toInt() > 1) 1 else 0] = secondKey
    // The value always goes to slot 1, and the key lands in slot 0 or 1 depending on the decoded
    // check above.
    secondArgs[1] = secondValue
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, secondArgs)

    val resultKey = StringDecoder.decodeTwoIntsBytesInt(-1198204955, 1114849001, byteArrayOf(), 1029325, false)
    // This call always passes two elements: resultKey, then the parsed reply, or null when rawJson
    // is null.
    ApiCallDispatcher.dispatch(root, ApiCallDispatcher.CALL_ID, arrayOf<Any?>(
        resultKey, rawJson?.let { JsonParser.parseJson(it) },
    ))
    bridge.sendCallback(tag, root)
}
