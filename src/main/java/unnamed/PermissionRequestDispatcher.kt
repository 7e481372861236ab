package unnamed

import android.webkit.PermissionRequest

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object PermissionRequestDispatcher {
    const val RESOURCES: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        RESOURCES -> (receiver as PermissionRequest).resources
        else -> null
    }
}
