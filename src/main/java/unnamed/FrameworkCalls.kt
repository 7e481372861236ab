package unnamed

import android.content.Context
import android.content.Intent
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object FrameworkCalls {
    const val GET_PACKAGE_NAME: Int = 1
    const val PUT_STRING: Int = 2
    const val SET_ACTION: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_PACKAGE_NAME -> (receiver as Context).packageName
        PUT_STRING -> (receiver as JSONObject).put(args[0] as String, args[1])
        SET_ACTION -> (receiver as Intent).setAction(args[0] as String?)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
