/*
 * Writes an info log through the trace dispatcher, then gets the extend-session use case for the
 * context and calls its invoke through the use-case dispatcher. The current continuation is passed
 * along, so the call can suspend this coroutine. If the lambda returns COROUTINE_SUSPENDED, the
 * caller waits until the continuation is resumed. Any other value is returned at once.
 */
package unnamed

import android.content.Context
import com.selrilia.domain.usecase.ExtendSessionUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import timber.log.Timber

internal suspend fun AppActionHandler.setExtendSessionCollector(context: Context) {
    // Logs through Timber via the dispatcher; argument slots are sized and indexed from decoded values.
    val message = StringDecoder.decode(1985740454, 1193145305, -187889623, byteArrayOf(), false)
    val formatArgs = arrayOfNulls<Any>(
        if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-97), 1278229849, -1807222689, -1770476898, false)) > 1) 1 else 0
    )
    val logArgs = arrayOfNulls<Any>(
        if (Integer.parseInt(StringDecoder.decode(126368488, 279257210, byteArrayOf(-72), -237109253, false)) > 1) 2 else 1
    )
    logArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-97), 1278229849, -1807222689, -1770476898, false)) > 1) 1 else 0] = message
    logArgs[if (Integer.parseInt(StringDecoder.decode(20902782, byteArrayOf(119), -159858240, false)) > 0) 1 else 0] = formatArgs
    TraceDispatcher.dispatch(Timber.Forest, TraceDispatcher.Timber_i, logArgs)

    // The use case is fetched before suspending, so a failure in the entry point lookup is thrown
    // without touching the continuation.
    val useCase: ExtendSessionUseCase = AppActionHandler.getUseCaseEntryPoint(this, context).extendSessionUseCase()
    // Runs the use case with this coroutine's continuation; it may suspend.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val callArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(20902782, byteArrayOf(119), -159858240, false)) > 0) 1 else 0
        )
        // The continuation goes in the slot chosen by the decoded check, so the dispatched invoke
        // can resume this coroutine.
        callArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-97), 1278229849, -1807222689, -1770476898, false)) <= 1) 0 else 1] = continuation
        // The dispatcher's return value is the lambda's result, so it decides whether this
        // function suspends.
        UseCaseDispatcher.dispatch(useCase, UseCaseDispatcher.ExtendSessionUseCase_invoke, callArgs)
    }
}
