package unnamed

import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object DebugUtils {
    const val HAS_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        HAS_ID -> (receiver as JSONObject).has(args[0] as String)
        else -> null
    }
}
