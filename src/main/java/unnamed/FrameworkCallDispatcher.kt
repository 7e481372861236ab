package unnamed

import android.content.Context
import android.content.res.Resources

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object FrameworkCallDispatcher {
    const val GET_RESOURCES_TAG: Int = 1
    const val RESOURCE_STRING_TAG: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_RESOURCES_TAG -> (receiver as Context?)?.resources
        RESOURCE_STRING_TAG -> (receiver as Resources?)?.getResourceName(args[0] as Int)
        else -> null
    }
}
