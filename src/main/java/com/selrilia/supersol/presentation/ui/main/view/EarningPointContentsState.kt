/*
 * Builds the initial state for an earning-points section. Each invoke creates a new MutableState.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlin.jvm.functions.Function0

import unnamed.StringDecoder

private class EarningPointContentsState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        // The starting value is true only when the decoded number is above 1. A later invoke
        // yields a separate state, not the earlier one.
        return mutableStateOf(if (Integer.parseInt(StringDecoder.decodeMiddleData(1580902720, 676009855, byteArrayOf(-73), 1377846631, 1322195968, false)) > 1) {
            true
        } else {
            false
        })
    }
}
