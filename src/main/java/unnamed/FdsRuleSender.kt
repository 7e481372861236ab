/*
 * Builds a rule request and posts it. A JSONObject is filled through ApiCallDispatcher with
 * decoded key/value pairs, the profile's versionName and the caller's JSONArray. It is then read
 * back as a String through RuntimeDispatcher, logged, wrapped with a token-bearing header into
 * SolRequestPayload and sent through FdsRuleApi. AuthDataSource supplies the profile and both
 * tokens, and PayloadResultMapper maps the response. Every write into the JSON comes before it is
 * read, so the order of the dispatch calls matters.
 */
package unnamed

import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

/**
 * Uses the injected repository only for the network call and service only for profile and token
 * data, and keeps no state between calls.
 */
class FdsRuleSender @Inject constructor(
    private val repository: FdsRuleApi,
    private val service: AuthDataSource
) {
    /**
     * Must be called from a coroutine; algorithm is passed through unchanged as ruleId, and array
     * is placed into the JSON as given.
     */
    suspend fun sendFDSRule(array: JSONArray, algorithm: String): Result6<FDSRuleResponse> {
        // The same tag is reused for all three writes into json.
        val dispatchTag = ApiCallDispatcher.PUT_ID
        val json = JSONObject()
        Integer.parseInt(
            StringDecoder.decodeC(
                byteArrayOf(-116),
                1157840037,
                1648998990,
                -1893151815,
                1932760342,
                false
            )
        )
        val keyA = StringDecoder.decodeF(233958307, -1505849754, -606263325, byteArrayOf(), false)
        val entryValue = StringDecoder.decodeG(-1231721836, 1918060125, byteArrayOf(), -335911208, false)
        // Slot count comes from a parsed decoded value: above 1 gives two slots, otherwise one.
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decodeE(
                        -1694589430,
                        980849433,
                        1456529848,
                        -1211431144,
                        byteArrayOf(),
                        false
                    )
                ) > 1
            ) 2 else 1
        )
        // keyA's index uses a threshold of 1 while entryValue's below uses 0, so each can land in
        // a different slot.
        args[if (Integer.parseInt(
                StringDecoder.decodeC(
                    byteArrayOf(-116),
                    1157840037,
                    1648998990,
                    -1893151815,
                    1932760342,
                    false
                )
            ) > 1
        ) 1 else 0] = keyA
        args[if (Integer.parseInt(
                StringDecoder.decodeB(1486689935, -1861613320, byteArrayOf(74), false)
            ) > 0
        ) 1 else 0] = entryValue
        ApiCallDispatcher.dispatch(json, dispatchTag, args)
        val envKeyC = StringDecoder.decodeF(1016231649, -1970758877, 1269295324, byteArrayOf(), false)
        // Only versionName of the fetched profile is used.
        val valueA = service.fetchProfile()
        val valueB = valueA.versionName
        ApiCallDispatcher.dispatch(json, dispatchTag, arrayOf(envKeyC, valueB))
        val envKeyD = StringDecoder.decodeE(-1014762655, 1780442341, -479188172, -1225385005, byteArrayOf(), false)
        // The caller's array is added last, after the version entry.
        ApiCallDispatcher.dispatch(json, dispatchTag, arrayOf(envKeyD, array))
        val headerKey = StringDecoder.decodeG(1166498735, 1107212054, byteArrayOf(), -1525748299, false)
        // fetchToken is called twice, once for the header uuid and once more for the request uuid.
        val headerValue = service.fetchToken()
        val header = SolRequestHeader(
            trxCd = headerKey,
            uuid = headerValue,
        )
        val requestId = service.fetchToken()
        // Reads json back as a String only after all three writes; this one string is both logged
        // and sent as info.
        val encodedPayload = RuntimeDispatcher.dispatch(
            json,
            RuntimeDispatcher.GET_STRING_ID,
            arrayOf()
        ) as String
        val logTag = StringDecoder.decodeI(-1836783095, -493355620, -619297984, byteArrayOf(), -74071865, false)
        // Passes null as the target, with the payload and tag as arguments.
        RuntimeDispatcher.dispatch(null, RuntimeDispatcher.LOG_ID, arrayOf(encodedPayload, logTag))
        val request = FDSRuleRequest(
            uuid = requestId,
            info = encodedPayload,
            ruleId = algorithm
        )
        val body = SolRequestPayload(
            header = header,
            body = request
        )
        // No exception handling here, so failures from postFdsRule propagate to the caller.
        val response = repository.postFdsRule(body)
        // The identity lambda leaves the mapped FDSRuleResponse unchanged.
        return PayloadResultMapper.mapSolPayload(response) { it }
    }

}
