package unnamed

import android.view.View

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ResourcesDispatcher {
    const val GET_RESOURCES_CODE: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_RESOURCES_CODE -> (receiver as View).resources
        else -> null
    }
}
