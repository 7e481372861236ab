/*
 * Suspends the caller, passes its continuation to CallDispatcher4 under the resume id together
 * with the sheet state, and continues once that continuation is resumed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import unnamed.CallDispatcher4
import unnamed.StringDecoder

suspend fun resumeOpenBankingExpired(sheetState: SheetState) {
    // The sheet call goes through the dispatcher, which takes this coroutine's continuation as its argument
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIntBytesInt(1146434899, byteArrayOf(120), 1024845086, false)) > 0) 1 else 0)
        // With an array of size 1 and slot 0, the continuation is the dispatcher's only argument.
        args[if (Integer.parseInt(StringDecoder.decodeFourIntsBytes(-674538414, 1210483947, 902415880, 1342482202, byteArrayOf(-113), false)) <= 1) 0 else 1] = continuation
        // The dispatch result is the lambda's result: a suspension marker suspends the caller, any
        // other value returns immediately.
        CallDispatcher4.dispatch(sheetState, CallDispatcher4.RESUME_ID, args)
    }
}
