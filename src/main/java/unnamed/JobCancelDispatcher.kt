package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object JobCancelDispatcher {
    const val cancelJob: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        cancelJob -> { (args[0] as Job?)?.cancel(args.getOrNull(1) as CancellationException?); null }
        else -> null
    }
}
