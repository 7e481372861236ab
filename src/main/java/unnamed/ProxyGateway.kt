/*
 * Turns input into strings by forwarding it to CallDispatcher and DataStoreRunner under fixed code
 * numbers, each call taking an argument array. Each method first sends its input and a decoded
 * label to EventTrace.dispatch. buildPayload chains two dispatches and feeds the string built from
 * the bytes into a store call, while resolveLabel makes one load call. Both cast dispatch results
 * with as String, so a non-String or null result throws.
 */
package unnamed

import javax.inject.Inject

class ProxyGateway @Inject constructor() {
    fun buildPayload(bytes: ByteArray): String {
        val traceLabel = StringDecoder.decodeHeader(1161392998, 2105650022, -2079656485, byteArrayOf(), 750902378, false)
        val traceCode = EventTrace.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(963752029, byteArrayOf(), -1874269756, -2095907307, false).toInt() > 1) 2 else 1)
        traceArgs[if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0] = bytes
        traceArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-120), 1318615300, -1378650851, false).toInt() > 0) 1 else 0] = traceLabel
        EventTrace.dispatch(null, traceCode, traceArgs)
        // Decoded text that becomes one of the two store arguments, next to callResult.
        val storeText = StringDecoder.decodeCount(-1841866353, byteArrayOf(), -2009327651, 625343848, false)
        // flag is 1 or 0 from the same decodeIndexA check that places bytes, and it travels with
        // bytes to lookupCode170.
        val flag = if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0
        val callCode = CallDispatcher.lookupCode170
        val callArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(963752029, byteArrayOf(), -1874269756, -2095907307, false).toInt() <= 3) 2 else 3)
        callArgs[if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0] = bytes
        callArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-120), 1318615300, -1378650851, false).toInt() > 0) 1 else 0] = flag
        // callResult is the only value carried from the first dispatch into the second, so the
        // store input depends on this call finishing first.
        val callResult = CallDispatcher.dispatchCall(null, callCode, callArgs) as String
        val storeCode = DataStoreRunner.storeCode
        val storeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(963752029, byteArrayOf(), -1874269756, -2095907307, false).toInt() > 1) 2 else 1)
        storeArgs[if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0] = storeText
        // This check is the inverse form of the decodeIndexB test used elsewhere, so it picks the
        // same slot as those lines.
        storeArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-120), 1318615300, -1378650851, false).toInt() <= 0) 0 else 1] = callResult
        return DataStoreRunner.dispatch(null, storeCode, storeArgs) as String
    }

    fun resolveLabel(text: String): String {
        val traceLabel = StringDecoder.decodeCount(2001237239, byteArrayOf(), 709535555, 74066191, false)
        val traceCode = EventTrace.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(963752029, byteArrayOf(), -1874269756, -2095907307, false).toInt() <= 3) 2 else 3)
        traceArgs[if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0] = text
        traceArgs[if (StringDecoder.decodeIndexB(byteArrayOf(-120), 1318615300, -1378650851, false).toInt() > 0) 1 else 0] = traceLabel
        EventTrace.dispatch(null, traceCode, traceArgs)
        val loadCode = DataStoreRunner.loadCode
        // Only the input text is forwarded to loadCode, and its result is returned as the label.
        val loadArgs = arrayOfNulls<Any>(if (StringDecoder.decodeIndexB(byteArrayOf(-120), 1318615300, -1378650851, false).toInt() > 0) 1 else 0)
        loadArgs[if (StringDecoder.decodeIndexA(byteArrayOf(-69), -1987646894, -1309563614, 569391981, false).toInt() > 1) 1 else 0] = text
        return DataStoreRunner.dispatch(null, loadCode, loadArgs) as String
    }
}
