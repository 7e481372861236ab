/*
 * Sends analytics calls through CallDispatcher. initialize passes the Android Context under
 * ACTION_INIT, trackParams and trackPair pass a parameter map under ACTION_SET_PARAMS, and the
 * other tracking methods pass an event name with a String-to-String map under ACTION_TRACK. The
 * maps in trackEvent, trackPair and trackRequest are filled by handing each key and value to
 * Tracer.dispatch with EVENT_TRACE_CALL, while logEvent builds its map directly. Keys and event
 * names come from decoded constants that all methods share, and the initialized flag is read and
 * set only by ensureInitialized.
 */
package unnamed

import android.content.Context

object Analytics {

    //region State
    @JvmField
    var initialized = false
    //endregion

    //region String Constants
    @JvmField
    val stringConst1 = StringDecoder.decode(-1001668504, byteArrayOf(), -1196796687, -1142489798, false)
    @JvmField
    val stringConst2 = StringDecoder.decode(-1370634413, 1236666417, byteArrayOf(), false)
    @JvmField
    val stringConst3 = StringDecoder.decode(544184642, -1822092374, byteArrayOf(), -1994390583, -1391583716, false)
    @JvmField
    val stringConst4 = StringDecoder.decode(byteArrayOf(), -393324320, 1071137696, -1391017790, -1067722291, false)
    @JvmField
    val stringConst5 = StringDecoder.decode(byteArrayOf(), 786033802, -355350808, false)
    /**
     * typeKey carries the card type in logEvent, the passed event name in trackEvent and the
     * click's pageId in trackRequest.
     */
    @JvmField
    val typeKey = StringDecoder.decode(byteArrayOf(), 1328231112, 124779628, -822425456, false)
    @JvmField
    val constantParamKey = StringDecoder.decode(1795895493, -1160295616, 875627844, byteArrayOf(), -1882258427, false)
    @JvmField
    val targetUrlKey = StringDecoder.decode(1675713039, 896844937, byteArrayOf(), -564911263, false)
    @JvmField
    val extraKey = StringDecoder.decode(-1150280414, -1332599187, 723456654, byteArrayOf(), 1636521537, false)
    @JvmField
    val pageNameKey = StringDecoder.decode(-143233375, -817232310, -387215607, byteArrayOf(), 956327112, false)
    @JvmField
    val stringConst11 = StringDecoder.decode(551199621, 1315473097, byteArrayOf(), -2044555803, -1577260128, false)
    @JvmField
    val stringConst12 = StringDecoder.decode(612883670, byteArrayOf(), 1290704081, -1803823682, false)
    @JvmField
    val stringConst13 = StringDecoder.decode(byteArrayOf(), 1682735714, -647720652, false)
    @JvmField
    val stringConst14 = StringDecoder.decode(503163073, 1962887063, 810785536, byteArrayOf(), -729539578, false)
    @JvmField
    val stringConst15 = StringDecoder.decode(-17949534, -1741380671, -128920469, byteArrayOf(), -1691905043, false)
    @JvmField
    val constantParamValue = StringDecoder.decode(-1740377866, 2110957628, byteArrayOf(), -304769781, -428351334, false)
    @JvmField
    val stringConst17 = StringDecoder.decode(217558290, 952815323, -2016588219, byteArrayOf(), -804053559, false)
    @JvmField
    val clickEventName = StringDecoder.decode(byteArrayOf(), 796740240, -1780085972, 137814820, 1705099904, false)
    /**
     * initEventName is the event name of every trackEvent call, whatever name is passed in;
     * clickEventName is used only by trackRequest.
     */
    @JvmField
    val initEventName = StringDecoder.decode(byteArrayOf(), 696193180, 1469037771, 450996279, false)
    //endregion

    //region Private Methods
    private fun trackEvent(eventName: String) {
        // The given event name is sent as the typeKey value, not as the event name; the event
        // itself is always initEventName.
        val map = mutableMapOf<String, String>()
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(typeKey, eventName))
        CallDispatcher.dispatchCall(null, CallDispatcher.ACTION_TRACK, arrayOf(initEventName, map))
    }
    //endregion

    //region Public Methods
    fun initialize(context: Context) {
        // Only sends the Context; it does not set initialized, which only ensureInitialized
        // changes.
        CallDispatcher.dispatchCall(null, CallDispatcher.ACTION_INIT, arrayOf(context))
    }

    fun trackWithParams(eventName: String, params: Map<String, String>) {
        CallDispatcher.dispatchCall(null, CallDispatcher.ACTION_TRACK, arrayOf(eventName, params))
    }

    /** An ID card OCR event of request [reqId]: the card type, then the request and any counts (tries, threshold, seconds). */
    fun logEvent(reqId: String, idCardType: String, event: String, vararg values: Any?) {
        // The spread puts reqId before the values and joinToString separates them with ", ". For
        // example, reqId "r1" with values 3 and 0.5 gives "r1, 3, 0.5", and a null value appears
        // as "null".
        trackWithParams(event, mapOf(typeKey to idCardType, extraKey to listOf(reqId, *values).joinToString()))
    }

    fun trackParams(params: HashMap<String, String>) {
        // Uses ACTION_SET_PARAMS rather than ACTION_TRACK, so no event name goes with these
        // params.
        CallDispatcher.dispatchCall(null, CallDispatcher.ACTION_SET_PARAMS, arrayOf(params))
    }

    fun trackPair(pair: Pair<String, String>) {
        // Each call makes a fresh map, so only this one pair is sent.
        val params = HashMap<String, String>()
        // The pair's first and second values become a single entry of the map
        Tracer.dispatch(params, Tracer.EVENT_TRACE_CALL, arrayOf(Invoker.invokeAccessor(pair, Invoker.FIRST_ACCESSOR, arrayOf<Any?>()), Invoker.invokeAccessor(pair, Invoker.SECOND_ACCESSOR, arrayOf<Any?>())))
        trackParams(params)
    }

    fun ensureInitialized() {
        if (!initialized) {
            // The decoded string must parse as an Int, or toInt throws NumberFormatException
            // before trackEvent runs; the flag becomes true only for a value above zero.
            initialized = StringDecoder.decode(986783870, 1216935417, -586088918, byteArrayOf(), -1251598668, false).toInt() > 0
            // This runs on every call while the flag is still false, so a decoded value of zero or
            // less makes each later call send this event again.
            trackEvent(StringDecoder.decode(byteArrayOf(), 946421272, 1028130924, -429418285, -1414394960, false))
        }
    }

    fun trackRequest(clickData: NLoggerClickData) {
        val map = mutableMapOf<String, String>()
        // Every click map starts with the fixed constantParamKey and constantParamValue pair,
        // followed by four fields of clickData.
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(constantParamKey, constantParamValue))
        // Keys pair with clickData fields as written here: buttonId goes under pageNameKey and
        // pageId under typeKey.
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(pageNameKey, clickData.buttonId))
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(typeKey, clickData.pageId))
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(targetUrlKey, clickData.actionExp))
        Tracer.dispatch(map, Tracer.EVENT_TRACE_CALL, arrayOf(extraKey, clickData.actionId))
        CallDispatcher.dispatchCall(null, CallDispatcher.ACTION_TRACK, arrayOf(clickEventName, map))
    }
    //endregion
}
