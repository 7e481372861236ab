package unnamed

import android.content.Context
import java.util.Arrays

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LocaleMgr {
    const val ARRAY_COPY_CODE: Int = 1
    const val FORMAT_CODE: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ARRAY_COPY_CODE -> Arrays.copyOf(args[0] as Array<Any?>, args[1] as Int)
        FORMAT_CODE -> (receiver as Context).getString(args[0] as Int)
        else -> null
    }
}
