package unnamed

import androidx.databinding.DataBindingUtil
import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ComponentDispatcher {
    const val componentOp: Int = 1
    const val providerOp: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        componentOp -> DataBindingUtil.getDefaultComponent()
        providerOp -> (receiver as Provider<*>).get()
        else -> null
    }
}
