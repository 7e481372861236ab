/*
 * Handles one bridge command. When the command's action matches a decoded expected action, it
 * reads a JSON object from the command's params and checks it for two decoded keys. The value of
 * the first key goes to reportFailure, which posts a ShowDimContract.Payload. The value of the
 * second goes to reportStatus, which posts a BadgeSignal.Badge. Both go on SPlusGlobalEventBus.
 * Any other action returns buildDefaultResult from the base class. Every lookup, comparison and
 * conversion is done by passing a small argument array to a dispatcher object. Decoded strings set
 * the sizes and slot indices of those arrays.
 */
package unnamed

import org.json.JSONObject

/**
 * Bridge 명령의 응답 데이터를 확인해 결과 이벤트를 발행한다.
 */
class PatternRecoverHandler(

) : BaseBridgeHandler() {

    companion object {
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decodeString1(
            byteArrayOf(), 1393871095, -130702026, -27264166, false
        )
    }

    // 배열 크기와 인덱스는 디코딩된 문자열 값에 따라 정해진다.
    override fun handle(command: BridgeCommand): HashMap<String, Any>? {
        StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt()
        val action = command.action
        val expectedAction = StringDecoder.decodeString3(byteArrayOf(), -1003837454, -1778503323, 629441722, 1474964862, false)
        // The size is 3 when the decoded value is above 3, else 2. If both index values decode to
        // "1", action goes to slot 0 (1 > 1 is false) and expectedAction to slot 1 (1 <= 0 is
        // false).
        val compareArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeString3(byteArrayOf(), -2056105955, -1325554175, 1538548458, 821411350, false).toInt() > 3) 3 else 2
        )
        compareArgs[if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0] = action
        compareArgs[if (StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() <= 0) 0 else 1] = expectedAction
        // On a match, the handler returns null after processing. This differs from the
        // non-matching path, which returns the value of buildDefaultResult.
        if (TraceDispatcher.dispatch(null, TraceDispatcher.EQUALS_CODE, compareArgs) as Boolean) {
            processResponseMap(command.params)
            return null
        }
        return buildDefaultResult()
    }

    /**
     * The two key checks run one after the other and do not depend on each other. A response with
     * both keys posts both events, and a response with neither key posts nothing.
     */
    private fun processResponseMap(responseMap: Map<String, Any?>) {
        // 응답 맵에서 JSON 데이터 추출
        val dataKey = StringDecoder.decodeString6(byteArrayOf(), -633562239, -842249214, false)
        val callArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() > 0) 1 else 0
        )
        callArgs[if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0] = dataKey
        // Reads the data entry from the params map. The cast needs a JSONObject, and anything else
        // throws ClassCastException.
        val responseData = ApiCallDispatcher.dispatch(
            responseMap, ApiCallDispatcher.API_CALL_CODE, callArgs
        ) as JSONObject

        val failureKey = StringDecoder.decodeString5(-103963788, 218357007, -10128962, byteArrayOf(), false)
        val hasArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() > 0) 1 else 0
        )
        hasArgs[if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0] = failureKey
        if (CallDispatcher.dispatchCall(responseData, CallDispatcher.KEY_CHECK_CODE, hasArgs) as Boolean) {
            // This is decoded with the same arguments as failureKey, so it reads the same key that
            // was just found.
            val valueKey = StringDecoder.decodeString5(-103963788, 218357007, -10128962, byteArrayOf(), false)
            val getArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() > 0) 1 else 0
            )
            getArgs[if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0] = valueKey
            val value = ApiCallDispatcher.dispatch(responseData, ApiCallDispatcher.KEY_VALUE_CODE, getArgs)
            // Turns the raw value into a String through a dispatcher call. The cast requires a
            // String result.
            val bridgeResult = CallDispatcher4.dispatch(
                value, CallDispatcher4.CALL_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0)
            ) as String

            reportFailure(bridgeResult)
        }

        val statusKey = StringDecoder.decodeString7(792860104, 258669643, byteArrayOf(), -1692199721, false)
        // Here the argument arrays are built directly with arrayOf, so each one always has exactly
        // one slot.
        if (CallDispatcher.dispatchCall(responseData, CallDispatcher.KEY_CHECK_CODE, arrayOf<Any?>(statusKey)) as Boolean) {
            val valueKey = StringDecoder.decodeString7(792860104, 258669643, byteArrayOf(), -1692199721, false)
            val value = ApiCallDispatcher.dispatch(responseData, ApiCallDispatcher.KEY_VALUE_CODE, arrayOf<Any?>(valueKey))
            val bridgeResult = CallDispatcher4.dispatch(
                value, CallDispatcher4.CALL_CODE, arrayOfNulls<Any>(0)
            ) as String

            reportStatus(bridgeResult)
        }
    }

    private fun reportFailure(msg: String) {
        val length = TraceDispatcher.dispatch(
            msg, TraceDispatcher.LENGTH_CODE,
            arrayOfNulls<Any>(if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0)
        ) as Int
        // For example, take a non-empty message with the decoded value "1": 1 <= 0 is false, so
        // skip is false and the event is posted. With an empty message and "1", 1 <= 1 is true, so
        // nothing is posted.
        val skip = if (length > 0) {
            StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() <= 0
        } else {
            StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() <= 1
        }
        if (!skip) {
            SPlusGlobalEventBus.post(ShowDimContract.Payload(msg))
        }
    }

    /**
     * Follows the same steps as reportFailure, with a BadgeSignal.Badge event in place of
     * ShowDimContract.Payload.
     */
    private fun reportStatus(msg: String) {
        val length = TraceDispatcher.dispatch(
            msg, TraceDispatcher.LENGTH_CODE,
            arrayOfNulls<Any>(if (StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() > 1) 1 else 0)
        ) as Int
        val skip = if (length > 0) {
            StringDecoder.decodeString2(-172340693, byteArrayOf(68), 1377244163, 2097129091, false).toInt() <= 0
        } else {
            StringDecoder.decodeString3(byteArrayOf(), 1262007102, 1279803089, 1611248986, -337377944, false).toInt() <= 1
        }
        if (!skip) {
            SPlusGlobalEventBus.post(BadgeSignal.Badge(msg))
        }
    }
}
