package unnamed

import androidx.databinding.DataBindingUtil
import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProxyDispatcherApi29 {
    const val GET_METHOD_ID: Int = 1
    const val INFLATE_METHOD_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_METHOD_ID -> (receiver as Provider<*>).get()
        INFLATE_METHOD_ID -> DataBindingUtil.getDefaultComponent()
        else -> null
    }
}
