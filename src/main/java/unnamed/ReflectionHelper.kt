package unnamed

import androidx.databinding.DataBindingUtil

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReflectionHelper {
    const val DEFAULT_COMPONENT_GETTER: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        DEFAULT_COMPONENT_GETTER -> DataBindingUtil.getDefaultComponent()
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
