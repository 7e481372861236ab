/*
 * Sends a Boolean to a callback. The expanded flag picks which decoded number is tested and which
 * threshold applies.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.jvm.functions.Function0

import unnamed.StringDecoder

private class EarningPointContentsNotifyCallback(val callback: (Boolean) -> Unit, val expanded: Boolean) : Function0<Unit> {
    fun notifyCallback() {
        // Not expanded gives true only when the first decoded number is above 0. Expanded gives
        // true only when the second decoded number is above 1. Either one throws
        // NumberFormatException if its text is not an integer.
        callback(if (!expanded) {
            if (Integer.parseInt(StringDecoder.decodeEarlyDataWide(320435691, byteArrayOf(83), 1442783033, -919668373, 747881523, false)) > 0) {
                true
            } else {
                false
            }
        } else {
            if (Integer.parseInt(StringDecoder.decodeFinalData(-631380650, 510049922, 1515513374, 1780221063, byteArrayOf(99), false)) > 1) {
                true
            } else {
                false
            }
        })
    }

    override fun invoke() {
        notifyCallback()
    }
}
