package unnamed

import androidx.fragment.app.FragmentActivity

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ActivityDispatcher {
    const val FRAGMENT_MANAGER_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        FRAGMENT_MANAGER_ID -> (receiver as FragmentActivity).supportFragmentManager
        else -> null
    }
}
