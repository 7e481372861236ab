package unnamed

import android.os.Message

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MessageDispatcher {
    const val GET_DATA: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_DATA -> (receiver as Message).data
        else -> null
    }
}
