/*
 * Resets the view model's session over and over while a dispatched scope check reports the given
 * scope as still active. Between resets, a second dispatched call receives the timeout and this
 * coroutine's continuation. Each pass runs the check first, so a scope that is already inactive
 * ends the function before any reset happens.
 */
package com.selrilia.supersol.presentation.ui.facecall

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher4
import unnamed.StringDecoder

suspend fun FaceCallAuthActivity.extendLoginSessionTimer(scope: CoroutineScope,
        timeout: Long) {
    while (true) {
        // Stops once the dispatcher reports the scope as no longer running
        val scopeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeStringBytesLead(byteArrayOf(-119), -776206036, -1479352113, false).toInt() > 0) 1 else 0
        )
        scopeArgs[if (StringDecoder.decodeString3(byteArrayOf(), -1221225621, 1459919197, 252930461, -1155616720, false).toInt() > 1) 1 else 0] = scope
        // The dispatch result is cast to Boolean, so any other result type throws
        // ClassCastException instead of ending the loop.
        if (!(ApiCallDispatcher.dispatch(null, ApiCallDispatcher.SCOPE_CHECK_CODE, scopeArgs) as Boolean)) {
            return
        }
        viewModel.resetSession()
        val waitArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeStringDoubleLead(-705445952, -1445079255, byteArrayOf(-70), false).toInt() > 3) 3 else 2
        )
        // The dispatched call receives this coroutine's continuation and may suspend it
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            waitArgs[if (StringDecoder.decodeString3(byteArrayOf(), -1221225621, 1459919197, 252930461, -1155616720, false).toInt() > 1) 1 else 0] = timeout
            waitArgs[if (StringDecoder.decodeStringBytesLead(byteArrayOf(-119), -776206036, -1479352113, false).toInt() > 0) 1 else 0] = continuation
            // The lambda returns this dispatch result. If that is COROUTINE_SUSPENDED, the
            // coroutine waits until the continuation is resumed; any other value returns at once
            // and the loop starts its next check.
            CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCode4, waitArgs)
        }
    }
}
