package unnamed

import androidx.databinding.DataBindingUtil

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object BindingDispatcher {
    const val COMPONENT_METHOD_ID: Int = 1
    const val DEFAULT_COMPONENT_CALL: Int = 2
    const val component: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        COMPONENT_METHOD_ID -> DataBindingUtil.getDefaultComponent()
        DEFAULT_COMPONENT_CALL -> DataBindingUtil.getDefaultComponent()
        component -> DataBindingUtil.getDefaultComponent()
        else -> null
    }
}
