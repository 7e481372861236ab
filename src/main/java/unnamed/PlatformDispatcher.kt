package unnamed

import com.selrilia.shared_platform.SHSharedPlatform

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object PlatformDispatcher {
    const val INSTANCE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        INSTANCE_ID -> (receiver as SHSharedPlatform.Companion).instance()
        else -> null
    }
}
