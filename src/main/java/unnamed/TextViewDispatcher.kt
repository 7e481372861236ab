package unnamed

import android.widget.TextView

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TextViewDispatcher {
    const val SET_TEXT: Int = 1
    const val TEXT_RES: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        SET_TEXT -> { (receiver as TextView).text = args[0] as CharSequence?; null }
        TEXT_RES -> { (receiver as TextView).setText(args[0] as Int); null }
        else -> null
    }
}
