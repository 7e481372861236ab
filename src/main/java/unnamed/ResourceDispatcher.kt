package unnamed

import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ResourceDispatcher {
    const val GET_STRING_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_STRING_ID -> (receiver as JSONObject).optString(args[0] as String)
        else -> null
    }
}
