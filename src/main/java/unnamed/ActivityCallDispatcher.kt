package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ActivityCallDispatcher {
    const val CLOSE_ACTIVITY: Int = 1
    const val FRAGMENT_MANAGER: Int = 2
    const val LIFECYCLE_SCOPE: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CLOSE_ACTIVITY -> { (receiver as Activity).finish(); null }
        FRAGMENT_MANAGER -> (receiver as FragmentActivity).supportFragmentManager
        LIFECYCLE_SCOPE -> (args[0] as LifecycleOwner).lifecycleScope
        else -> null
    }
}
