package unnamed

import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JsonCalls {
    const val GET_BOOLEAN: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_BOOLEAN -> (receiver as JSONObject).optBoolean(args[0] as String)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
