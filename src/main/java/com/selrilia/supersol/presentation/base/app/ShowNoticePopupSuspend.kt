/*
 * Carries out one resumed step of a coroutine that shows a notice popup. It reports
 * SUSPENDED_MARKER and then CHECK_RESULT with the promise to TraceDispatcher, asks for the length
 * of eventText, and fetches the shared SHSPOneNoticeData through CallDispatcher5. That object is
 * then asked to show the notice with the text, the message, a decoded flag, the activity and a
 * ShowNoticePopupListener for the popup's continue and finish buttons. The step returns Unit and
 * drops the Boolean from the show call.
 */
package com.selrilia.supersol.presentation.base.app

import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import unnamed.CallDispatcher5
import unnamed.StringDecoder
import unnamed.TraceDispatcher

class ShowNoticePopupSuspend(
    private val eventText: String,
    private val message: String,
    private val activity: BaseActivity<*>,
    private val listener: ShowNoticePopupListener
) {
    // Array sizes, indices and the flag are derived from encoded constants.
    fun invokeSuspend(promise: Any?): Any {
        TraceDispatcher.handle(null, TraceDispatcher.SUSPENDED_MARKER, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955, 491670439,
                    -920859525, 1122646083, false)) > 1) 1 else 0))
        val startHandler = arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(-102), -428781767, 1115348220,
                    false)) > 0) 1 else 0)
        startHandler[if (Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955,
                491670439, -920859525, 1122646083, false)) > 1) 1 else 0] = promise
        TraceDispatcher.handle(null, TraceDispatcher.CHECK_RESULT, startHandler)
        // Only the length lookup and the parse take effect here; the parsed number itself is
        // discarded.
        Integer.parseInt(
            if ((TraceDispatcher.handle(eventText, TraceDispatcher.TEXT_LENGTH, arrayOfNulls<Any?>(
                    if (Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955,
                            491670439, -920859525, 1122646083, false)) > 1) 1 else 0)) as Int) > 0)
                StringDecoder.decodeBytesFirst(byteArrayOf(-102), -428781767, 1115348220, false)
            else
                StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955, 491670439, -920859525,
                    1122646083, false))
        val s = eventText
        val msg = message
        val activityInstance = activity
        val listenerInstance = listener
        Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955, 491670439, -920859525,
            1122646083, false))
        val popupData = CallDispatcher5.handle(null, CallDispatcher5.GET_INSTANCE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955, 491670439,
                    -920859525, 1122646083, false)) > 1) 1 else 0)) as SHSPOneNoticeData
        // cond is true only when the decoded integer exceeds 1, and it becomes the third argument
        // of the show call.
        val cond = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-50), 1358067955, 491670439,
            -920859525, 1122646083, false)) > 1
        // The array has 5 slots when the decoded integer exceeds 4, otherwise 4. All five fixed
        // indices are written, so the argument order is text, message, flag, activity, listener.
        CallDispatcher5.handle(popupData, CallDispatcher5.SHOW_NOTICE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(1877975545, 1312681022, byteArrayOf(-50),
                    -82597687, false)) > 4) 5 else 4).apply {
            this[0] = s
            this[1] = msg
            this[2] = cond
            this[3] = activityInstance
            this[4] = listenerInstance
        }) as Boolean
        return Unit
    }
}
