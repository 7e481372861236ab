/*
 * Carries out one resumed step of a coroutine that shows an event popup built from eventText. It
 * first sends the SUSPENDED_MARKER and CHECK_RESULT reports that the other steps also send. It
 * then asks TraceDispatcher for the text's length, fetches the shared SHSPOneEventPopupData
 * through CallDispatcher2, and asks it to show the popup with the text and the activity. The
 * Boolean from the show call is cast but not kept, and the step returns Unit.
 */
package com.selrilia.supersol.presentation.base.app

import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import unnamed.CallDispatcher2
import unnamed.StringDecoder
import unnamed.TraceDispatcher

class ShowEventPopupSuspend(
    private val eventText: String,
    private val activity: BaseActivity<*>
) {
    // Array sizes and indices are derived from encoded constants.
    fun invokeSuspend(promise: Any?): Any {
        TraceDispatcher.handle(null, TraceDispatcher.SUSPENDED_MARKER, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276,
                    1376745272, false)) > 1) 1 else 0))
        val startHandler = arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeC(-2056437701, byteArrayOf(101), 507257874, false)) > 0) 1 else 0)
        startHandler[if (Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306,
                -238753276, 1376745272, false)) > 1) 1 else 0] = promise
        TraceDispatcher.handle(null, TraceDispatcher.CHECK_RESULT, startHandler)
        // The parsed number is discarded: the length lookup only picks which decoded string is
        // parsed, and parseInt throws NumberFormatException if that string is not an integer.
        Integer.parseInt(
            if ((TraceDispatcher.handle(eventText, TraceDispatcher.TEXT_LENGTH, arrayOfNulls<Any?>(
                    if (Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276,
                            1376745272, false)) > 1) 1 else 0)) as Int) > 0)
                StringDecoder.decodeC(-2056437701, byteArrayOf(101), 507257874, false)
            else
                StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276, 1376745272, false))
        val s = eventText
        val activityInstance = activity
        Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276, 1376745272, false))
        // The GET_INSTANCE array has one slot when the decoded integer exceeds 1, otherwise none,
        // and the result is cast to SHSPOneEventPopupData, so a differently typed result fails
        // here with ClassCastException.
        val popupData = CallDispatcher2.handle(null, CallDispatcher2.GET_INSTANCE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276,
                    1376745272, false)) > 1) 1 else 0)) as SHSPOneEventPopupData
        // The SHOW_POPUP array has 2 slots when the decoded integer is at most 3, otherwise 3; the
        // text is written first, then the activity goes into slot 1.
        CallDispatcher2.handle(popupData, CallDispatcher2.SHOW_POPUP, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(65), 185654245, 626006193,
                    309587154, false)) <= 3) 2 else 3).apply {
            this[if (Integer.parseInt(StringDecoder.decodeA(-1302770791, byteArrayOf(-76), -390412306, -238753276,
                    1376745272, false)) > 1) 1 else 0] = s
            this[1] = activityInstance
        }) as Boolean
        return Unit
    }
}
