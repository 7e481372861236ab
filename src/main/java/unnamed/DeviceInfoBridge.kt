package unnamed

import android.os.Build

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object DeviceInfoBridge {
    const val GET_BRAND: Int = 1
    const val GET_MODEL: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_BRAND -> Build.BRAND
        GET_MODEL -> Build.MODEL
        else -> null
    }
}
