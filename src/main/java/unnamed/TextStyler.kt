/*
 * Sets a TextView's text from optional TextSource values, each resolved through TextFactory with
 * the view's own context. For highlighted text, the prefix and highlight are turned into strings,
 * and the highlight's range inside the prefix is given a colour span and a bold span before the
 * spannable is set. Both paths first send the view and a trace tag to CallDispatcher1.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

fun applyLabel(view: TextView, source: TextSource?) {
    val layer = StringDecoder.decodeFourKeys(byteArrayOf(), -761863459, 325713661, 2103365068, -434034942, false)
    CallDispatcher1.dispatch(null, CallDispatcher1.EVENT_TRACE_TAG, *arrayOf<Any>(view, layer) as Array<Any?>)

    // With no source, the view's text is set to null; otherwise the view's context is fetched and
    // passed to CONTEXT_CALL_CODE before resolving.
    val text = if (source != null) {
        val ctx = CallDispatcher2.dispatch(view, CallDispatcher2.lookupCode185) as Context
        CallDispatcher1.dispatch(null, CallDispatcher1.CONTEXT_CALL_CODE, *arrayOf<Any>(ctx, StringDecoder.decodeThreeKeys(byteArrayOf(), -540891185, -1955752914, -475079298, false)) as Array<Any?>)
        TextFactory.resolveText(source, ctx)
    } else null

    AccessorInvoker.invokeAccessor(view, AccessorInvoker.SET_TEXT_CODE, *arrayOf<Any?>(text))
}

fun applyHighlightedText(view: TextView, prefix: TextSource?, highlight: TextSource?, color: Int) {
    val tag = StringDecoder.decodeFourKeys(byteArrayOf(), -761863459, 325713661, 2103365068, -434034942, false)
    CallDispatcher1.dispatch(null, CallDispatcher1.EVENT_TRACE_TAG, *arrayOf<Any>(view, tag) as Array<Any?>)

    val prefText = if (prefix != null) {
        val ctx = CallDispatcher2.dispatch(view, CallDispatcher2.lookupCode185) as Context
        CallDispatcher1.dispatch(null, CallDispatcher1.CONTEXT_CALL_CODE, *arrayOf<Any>(ctx, StringDecoder.decodeThreeKeys(byteArrayOf(), -540891185, -1955752914, -475079298, false)) as Array<Any?>)
        TextFactory.resolveText(prefix, ctx)
    } else null

    // The dispatch result is cast to String, so the span code below works on plain strings.
    val prefStr = CallDispatcher1.dispatch(null, CallDispatcher1.RESULT_CALL_CODE, *arrayOf<Any?>(prefText)) as String

    val highText = if (highlight != null) {
        val ctx = CallDispatcher2.dispatch(view, CallDispatcher2.lookupCode185) as Context
        CallDispatcher1.dispatch(null, CallDispatcher1.CONTEXT_CALL_CODE, *arrayOf<Any>(ctx, StringDecoder.decodeThreeKeys(byteArrayOf(), -540891185, -1955752914, -475079298, false)) as Array<Any?>)
        TextFactory.resolveText(highlight, ctx)
    } else null

    val highStr = CallDispatcher1.dispatch(null, CallDispatcher1.RESULT_CALL_CODE, *arrayOf<Any?>(highText)) as String

    // Colour and embolden the range of the highlight text inside the prefix text
    val spannable = SpannableString(prefStr as CharSequence)
    // End is start plus the highlight length; if the lookup returns 4 for prefix "Pay now" and
    // highlight "now", the spans cover 4 to 7.
    val start = CallDispatcher3.dispatch(null, CallDispatcher3.INDEX_OF_CODE, arrayOf<Any?>(prefStr as CharSequence, highStr, 0, false, 6, null)) as Int
    val end = start + (CallDispatcher1.dispatch(highStr, CallDispatcher1.LENGTH_CODE) as Int)
    val fgSpan = ForegroundColorSpan(color)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text later inserted at either
    // edge.
    CallDispatcher3.dispatch(spannable, CallDispatcher3.SET_SPAN_CODE, arrayOf<Any?>(fgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE))
    val boldSpan = StyleSpan(Typeface.BOLD)
    CallDispatcher3.dispatch(spannable, CallDispatcher3.SET_SPAN_CODE, arrayOf<Any?>(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE))

    AccessorInvoker.invokeAccessor(view, AccessorInvoker.SET_TEXT_CODE, *arrayOf<Any>(spannable) as Array<Any?>)
}

// The callers call these through the file's class (TextStyler.applyLabel(...)).
object TextStyler {
    /**
     * The unnamed. prefix is required, because an unqualified call would resolve to this member
     * and recurse.
     */
    fun applyLabel(view: TextView, source: TextSource?) = unnamed.applyLabel(view, source)

    fun applyHighlightedText(view: TextView, prefix: TextSource?, highlight: TextSource?, color: Int) =
        unnamed.applyHighlightedText(view, prefix, highlight, color)
}
