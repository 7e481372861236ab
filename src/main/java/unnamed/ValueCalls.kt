package unnamed

import com.lorvadex.mobilersign.constants.MobileRSignError
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ValueCalls {
    const val ERROR_CODE: Int = 1
    const val PUT_BOOLEAN: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ERROR_CODE -> (receiver as MobileRSignError).code
        PUT_BOOLEAN -> (receiver as JSONObject).put(args[0] as String, args[1] as Boolean)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
