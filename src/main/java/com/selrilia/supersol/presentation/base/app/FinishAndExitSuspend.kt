/*
 * Carries out one resumed step of a coroutine that closes the app. It reports to TraceDispatcher
 * twice, first with SUSPENDED_MARKER and then with CHECK_RESULT carrying the promise argument.
 * Only after both reports does it ask the activity's navigator to exit. It returns Unit whatever
 * promise holds.
 */
package com.selrilia.supersol.presentation.base.app

import unnamed.StringDecoder
import unnamed.TraceDispatcher

class FinishAndExitSuspend(
    private val activity: BaseActivity<*>
) {
    // Array sizes, indices and the default mask are derived from encoded constants.
    fun invokeSuspend(promise: Any?): Any {
        TraceDispatcher.handle(null, TraceDispatcher.SUSPENDED_MARKER, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(2071441975, 1887398261, byteArrayOf(125),
                    652339562, 716426436, false)) > 1) 1 else 0))
        val startHandler = arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFourth(-166890258, -1171830820, 1523918947,
                    byteArrayOf(-40), -1393012650, false)) > 0) 1 else 0)
        // The slot is 1 when the decoded integer exceeds 1, otherwise 0, and it must fall within
        // the size chosen just above.
        startHandler[if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(2071441975, 1887398261,
                byteArrayOf(125), 652339562, 716426436, false)) > 1) 1 else 0] = promise
        TraceDispatcher.handle(null, TraceDispatcher.CHECK_RESULT, startHandler)
        // The navigator's exit with its default pre-exit step.
        activity.navigator.exitApp()
        return Unit
    }
}
