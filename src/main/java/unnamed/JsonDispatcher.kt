package unnamed

import org.json.JSONArray
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JsonDispatcher {
    const val OP_ARRAY_PUT: Int = 1
    const val PUT_ID: Int = 2
    const val jsonEntryCall: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        OP_ARRAY_PUT -> (receiver as JSONArray).put(args[0])
        PUT_ID -> (receiver as JSONObject).put(args[0] as String, args[1])
        jsonEntryCall -> (receiver as JSONObject).optJSONObject(args[0] as String)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
