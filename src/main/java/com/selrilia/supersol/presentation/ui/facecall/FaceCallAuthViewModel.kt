/*
 * Runs extendSessionUseCase in a coroutine. resetSession takes viewModelScope, gets a
 * CoroutineDispatcher from CallDispatcher3, and builds a suspend block that reaches the use case
 * only through ApiCallDispatcher, with the block's continuation as the argument. It then packs
 * scope, dispatcher and block into one argument array for CallDispatcher4 under LAUNCH_ID.
 */
package com.selrilia.supersol.presentation.ui.facecall

import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher3
import unnamed.CallDispatcher4
import unnamed.StringDecoder

class FaceCallAuthViewModel @Inject constructor(
    @JvmField val extendSessionUseCase: ExtendSessionUseCase
) : BaseViewModel() {
    fun resetSession() {
        val scope: CoroutineScope = viewModelScope
        // The argument array has one slot when the decoded value exceeds 1 and none otherwise. A
        // result that is not a CoroutineDispatcher makes the cast throw ClassCastException.
        val context: CoroutineContext = CallDispatcher3.dispatch(
            null,
            CallDispatcher3.DISPATCHER_ID,
            arrayOfNulls<Any>(if (StringDecoder.decodeAfterThreeKeys(1126215512, -599845990, -308769347, byteArrayOf(-23), false).toInt() > 1) 1 else 0)
        ) as CoroutineDispatcher
        val block: suspend CoroutineScope.() -> Unit = {
            // Hands the use case the current continuation; suspends when it does.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val callArgs = arrayOfNulls<Any>(if (StringDecoder.decodeAfterFourKeys(-915769501, 926820782, 140758421, -1174156939, byteArrayOf(-24), false).toInt() > 0) 1 else 0)
                // This write works only if the array above got one slot and this decoded value is
                // at most 1. An index of 1 throws ArrayIndexOutOfBoundsException.
                callArgs[if (StringDecoder.decodeAfterTwoKeys(-331167469, -1867594647, byteArrayOf(-101), false).toInt() <= 1) 0 else 1] = continuation
                ApiCallDispatcher.dispatch(extendSessionUseCase, ApiCallDispatcher.CALL_ID, callArgs)
            }
        }
        // The mask is 3 when the decoded value exceeds 3 (for example 4) and 2 otherwise. The null
        // write below uses the same decode arguments, so for a stable decoder the null lands in
        // the slot whose index equals the mask.
        val launchMask = if (StringDecoder.decodeAmidFourKeys(1331757224, 1350593975, -1232509059, byteArrayOf(-26), 1492975363, false).toInt() > 3) 3 else 2
        val launchArgs = arrayOfNulls<Any>(6)
        // The scope and dispatcher slots are each picked from 0 or 1, so a later write to the same
        // slot replaces the earlier one.
        launchArgs[if (StringDecoder.decodeAfterThreeKeys(1126215512, -599845990, -308769347, byteArrayOf(-23), false).toInt() > 1) 1 else 0] = scope
        launchArgs[if (StringDecoder.decodeAfterTwoKeys(-510119355, 796915632, byteArrayOf(9), false).toInt() > 0) 1 else 0] = context
        launchArgs[if (StringDecoder.decodeAmidFourKeys(1331757224, 1350593975, -1232509059, byteArrayOf(-26), 1492975363, false).toInt() > 3) 3 else 2] = null
        launchArgs[if (StringDecoder.decodeAfterThreeKeys(-362592555, -1162129033, 950665639, byteArrayOf(-18), false).toInt() > 4) 4 else 3] = block
        launchArgs[if (StringDecoder.decodeAmidTwoKeys(910175417, byteArrayOf(107), 1978892151, false).toInt() > 5) 5 else 4] = launchMask
        launchArgs[if (StringDecoder.decodeAmidFourKeys(-19356258, -1493204606, 1533228187, byteArrayOf(125), 517161243, false).toInt() > 6) 6 else 5] = null
        CallDispatcher4.dispatch(null, CallDispatcher4.LAUNCH_ID, launchArgs)
    }
}
