/*
 * Turns org.json objects and arrays into strings and back, and builds a JSONArray from a list of
 * JsonObjectString items by parsing each item's text with parseObject. Every public method first
 * passes its input and a decoded string to EventTracer.dispatch under EVENT_TRACE_TAG. The two
 * encode methods then get the text through dispatcher calls rather than direct calls, log it under
 * LOG_CODE, and return the string produced by one more dispatch on that text. Argument arrays get
 * their size and slot indexes at runtime from Integer.parseInt of decoded strings, so a decoded
 * text that is not an integer throws NumberFormatException. No state is shared between calls.
 */
package unnamed

import com.selrilia.domain.model.JsonObjectString
import org.json.JSONArray
import org.json.JSONObject

// Converts JSON objects and arrays to and from their string forms.
object JsonConverter {

    /**
     * Trace, convert, log and transform run in that order, so the log call sees the same jsonText
     * that is handed to the final accessor call.
     */
    @JvmStatic
    fun encodeObject(jsonObject: JSONObject): String {
        val text = StringDecoder.decodeText(-1528514194, -1252231777, byteArrayOf(), -1882892440, -1992045917, false)
        // The argument array holds the input and the decoded text, but its length and the slot
        // each value lands in come from parsed decoded numbers. Each chosen index must be below
        // the chosen length, or apply throws ArrayIndexOutOfBoundsException.
        EventTracer.dispatch(null, EventTracer.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 3) 3 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonObject }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0] = text }))
        // The object's text comes from dispatching TO_STRING_CODE with the object as receiver. If
        // the result is not a String, the cast throws ClassCastException.
        val jsonText = EventTracer.dispatch(jsonObject, EventTracer.TO_STRING_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0)) as String
        val secondText = StringDecoder.decodeText(241472231, 1743925284, byteArrayOf(), 393279859, 1256659950, false)
        EventTracer.dispatch(null, EventTracer.LOG_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 1) 2 else 1).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) <= 0) 0 else 1] = secondText }))
        // The return value is not jsonText itself but whatever AccessorInvoker yields for
        // ACCESSOR_CODE with jsonText as its only argument, cast to String.
        return AccessorInvoker.invokeAccessor(null, AccessorInvoker.ACCESSOR_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText })) as String
    }

    @JvmStatic
    fun encodeArray(array: JSONArray): String {
        val text = StringDecoder.decodeText(-1528514194, -1252231777, byteArrayOf(), -1882892440, -1992045917, false)
        EventTracer.dispatch(null, EventTracer.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) <= 1) 1 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0] = array }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0] = text }))
        // Unlike encodeObject, the array's text is fetched through ReflectiveInvoker with
        // callCode055, and the final string comes from EventTracer with SERIALIZE_CODE.
        val jsonText = ReflectiveInvoker.invokeByCode(array, ReflectiveInvoker.callCode055, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0)) as String
        val secondText = StringDecoder.decodeText(241472231, 1743925284, byteArrayOf(), 393279859, 1256659950, false)
        EventTracer.dispatch(null, EventTracer.LOG_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 3) 3 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0] = secondText }))
        return EventTracer.dispatch(null, EventTracer.SERIALIZE_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText })) as String
    }

    /**
     * Parses every element separately, so one bad element stops the whole build.
     */
    @JvmStatic
    fun buildArray(list: List<JsonObjectString>): JSONArray {
        val text = StringDecoder.decodeText(-1528514194, -1252231777, byteArrayOf(), -1882892440, -1992045917, false)
        EventTracer.dispatch(null, EventTracer.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 3) 3 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = list }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) > 0) 1 else 0] = text }))
        val array = JSONArray()
        Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false))
        val iterable = list
        Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false))
        // The list is walked through a dispatched iterator using HAS_NEXT_CODE and NEXT_CODE, so
        // element order follows that iterator. An empty list skips the loop and returns an empty
        // JSONArray.
        val iterator = EventTracer.dispatch(iterable, EventTracer.ITERATOR_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0)) as Iterator<*>
        while (true) {
            val hasNext = EventTracer.dispatch(iterator, EventTracer.HAS_NEXT_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0)) as Boolean
            if (!hasNext) break
            val next = EventTracer.dispatch(iterator, EventTracer.NEXT_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0))
            // Every element must be a JsonObjectString, and its callCode034 result must be a
            // String, or these casts throw ClassCastException.
            val item = next as JsonObjectString
            val rawText = ReflectiveInvoker.invokeByCode(item, ReflectiveInvoker.callCode034, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) > 1) 1 else 0))
            val s1 = rawText as String
            Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false))
            // Parsing goes through parseObject, so each element fires one more trace event.
            // Malformed text throws org.json's JSONException, and the partly filled array is
            // dropped.
            val itemObject = parseObject(s1)
            // The parsed object is added through ApiCallDispatcher with DispatchCode047. The loop
            // and the return keep using the same array instance.
            val appended = ApiCallDispatcher.dispatch(array, ApiCallDispatcher.DispatchCode047, arrayOf<Any?>(itemObject)) as JSONArray
        }
        return array
    }

    /**
     * Fetches the text it sends with the input through decodeString, not the decodeText used by
     * the other methods.
     */
    @JvmStatic
    fun parseObject(jsonText: String): JSONObject {
        val s1 = StringDecoder.decodeString(byteArrayOf(), -1644787276, -1387752508, false)
        EventTracer.dispatch(null, EventTracer.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 3) 3 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) <= 0) 0 else 1] = s1 }))
        // org.json's constructor throws JSONException when the text is not a JSON object. By then
        // the trace event has already been sent.
        return JSONObject(jsonText)
    }

    /**
     * Fetches its accompanying text through decodeValue, but otherwise traces the same way as
     * parseObject.
     */
    @JvmStatic
    fun parseArray(jsonText: String): JSONArray {
        val s1 = StringDecoder.decodeValue(801527706, 2088850921, -660971679, byteArrayOf(), -538796477, false)
        EventTracer.dispatch(null, EventTracer.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLimit(-1207441704, byteArrayOf(15), -407975008, false)) > 3) 3 else 2).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(-302203943, -107271396, -121920010, 927905906, byteArrayOf(-80), false)) <= 1) 0 else 1] = jsonText }).apply({ this[if (Integer.parseInt(StringDecoder.decodeIndex(424549491, -1032675478, 1038242106, 1560833641, byteArrayOf(-56), false)) <= 0) 0 else 1] = s1 }))
        // As in parseObject, text that is not a JSON array throws JSONException only after the
        // trace dispatch has run.
        return JSONArray(jsonText)
    }
}
