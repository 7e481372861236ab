package unnamed

import androidx.databinding.DataBindingUtil
import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProviderDispatcher {
    const val PROVIDER_GET: Int = 1
    const val componentCallId: Int = 2
    const val dataBindingComponentId: Int = 3
    const val factoryId: Int = 4
    const val providerCallId: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PROVIDER_GET -> (receiver as Provider<*>).get()
        componentCallId -> DataBindingUtil.getDefaultComponent()
        dataBindingComponentId -> DataBindingUtil.getDefaultComponent()
        factoryId -> (receiver as Provider<*>).get()
        providerCallId -> (receiver as Provider<*>).get()
        else -> null
    }
}
