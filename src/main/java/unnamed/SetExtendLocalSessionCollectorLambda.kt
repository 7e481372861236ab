/*
 * Writes an info log through the trace dispatcher, then gets the extend-local-session use case
 * from the handler's entry point for the given context and calls its invoke through the dispatch
 * table. Because this function is not suspending, the use case is called without a continuation.
 */
package unnamed

import android.content.Context
import timber.log.Timber

internal fun AppActionHandler.setExtendLocalSessionCollector(
    context: Context,
) {
    // Logs through Timber via the dispatcher; argument slots are sized and indexed from decoded values.
    val message = StringDecoder.decode(2080305442, -1090167727, byteArrayOf(), false)
    // The array is sized zero or one by comparing a decoded integer with 1, and it stays all null.
    val formatArgs = arrayOfNulls<Any>(
        if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), 677373185, 1786761623, false)) > 1) 1 else 0
    )
    val logArgs = arrayOfNulls<Any>(
        if (Integer.parseInt(StringDecoder.decode(1669285176, 545486251, byteArrayOf(104), -1518564282, false)) > 1) 2 else 1
    )
    logArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), 677373185, 1786761623, false)) > 1) 1 else 0] = message
    // Integer.parseInt throws NumberFormatException if the decoded text is not an integer, which
    // stops the call before anything is logged.
    logArgs[if (Integer.parseInt(StringDecoder.decode(-1556042956, -985009490, -1614214546, 294220790, byteArrayOf(-62), false)) > 0) 1 else 0] = formatArgs
    TraceDispatcher.dispatch(Timber.Forest, TraceDispatcher.Timber_i, logArgs)

    // The use case is looked up on each call, and its argument array is passed with no element
    // set.
    DispatchTable.dispatch(
        AppActionHandler.getUseCaseEntryPoint(this, context).extendLocalSessionUseCase(),
        DispatchTable.ExtendLocalSessionUseCase_invoke,
        arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), 677373185, 1786761623, false)) <= 1) 0 else 1
        ),
    )
}
