package unnamed

import android.view.View
import android.view.ViewGroup

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ViewGroupDispatcher {
    const val ADD_CHILD: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ADD_CHILD -> { (receiver as ViewGroup).addView(args[0] as View); null }
        else -> null
    }
}
