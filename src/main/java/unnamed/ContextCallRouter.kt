package unnamed

import android.content.Context
import android.content.Intent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ContextCallRouter {
    const val APPLICATION_CONTEXT: Int = 1
    const val FLOW_LAUNCH_IN: Int = 2
    const val FLOW_ON_EACH: Int = 3
    const val JOB_CANCEL: Int = 4
    const val PACKAGE_NAME: Int = 5
    const val START_ACTIVITY: Int = 6

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        APPLICATION_CONTEXT -> (receiver as Context?)?.applicationContext
        FLOW_LAUNCH_IN -> (args[0] as Flow<Any?>).launchIn(args[1] as CoroutineScope)
        FLOW_ON_EACH -> (args[0] as Flow<Any?>).onEach(args[1] as suspend (Any?) -> Unit)
        JOB_CANCEL -> { (args[0] as Job?)?.cancel(args.getOrNull(1) as CancellationException?); null }
        PACKAGE_NAME -> (receiver as Context?)?.packageName
        START_ACTIVITY -> { (receiver as Context).startActivity(args[0] as Intent); null }
        else -> null
    }

    @JvmStatic
    fun route(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
