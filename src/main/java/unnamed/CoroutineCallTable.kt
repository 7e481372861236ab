package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoroutineCallTable {
    const val DELAY_ID: Int = 1
    const val SCROLL_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        DELAY_ID -> suspendCall(args[1]) { kotlinx.coroutines.delay(args[0] as Long) }
        SCROLL_ID -> suspendCall(args[4]) { (args[0] as PagerState).animateScrollToPage(args[1] as Int, args[2] as Float) }
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
