package unnamed

import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JsonInvoker {
    const val JSON_ARRAY: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        JSON_ARRAY -> (receiver as JSONObject).optJSONArray(args[0] as String)
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
