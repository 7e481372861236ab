package unnamed

import androidx.fragment.app.FragmentActivity

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object SupportCallBridge {
    const val COLLECTION_SIZE: Int = 1
    const val FRAGMENT_MANAGER: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        COLLECTION_SIZE -> (args[0] as? Collection<*>)?.size ?: args[1] as Int
        FRAGMENT_MANAGER -> (receiver as FragmentActivity).supportFragmentManager
        else -> null
    }
}
