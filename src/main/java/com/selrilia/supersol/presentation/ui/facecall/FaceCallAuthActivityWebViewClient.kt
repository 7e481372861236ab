/*
 * Extends WebViewClient so that page start, page finish and load errors are each reported to
 * EventTrace and logged through Timber. For each callback argument the code builds a small array
 * holding that argument and a decoded label. It dispatches that array under EVENT_TRACE_TAG, once
 * per argument: two dispatches for start and finish, three for errors. Only onPageFinished calls
 * the superclass.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber
import unnamed.EventTrace
import unnamed.StringDecoder

// Argument arrays are sized and filled at positions taken from decoded constants.
class FaceCallAuthActivityWebViewClient : WebViewClient() {
    /**
     * Traces the WebView, then the URL, then calls the superclass, then logs the URL.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        val emptyKey = byteArrayOf()
        val viewLabel = StringDecoder.decodeString7(540225645, emptyKey, 2012996428, false)
        val viewTraceCode = EventTrace.EVENT_TRACE_TAG
        val viewSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val viewIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        // The length is 2 when the size text parses above 1, else 1. The view's slot comes from
        // the index text and the label's slot from a separate flag. The label is written second,
        // so it replaces the view if both resolve to the same slot.
        val viewArgs = arrayOfNulls<Any>(if (viewSizeText.toInt() > 1) 2 else 1)
        viewArgs[if (viewIndexText.toInt() > 1) 1 else 0] = view
        val viewLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        viewArgs[if (viewLabelAtSecond) 1 else 0] = viewLabel
        // Dispatches with a null first argument; the return value is discarded.
        EventTrace.dispatch(null, viewTraceCode, viewArgs)
        // The URL is traced the same way, with its own label and the same size, index and flag
        // values.
        val urlLabel = StringDecoder.decodeString5(-1027315406, 1925536596, byteArrayOf(), -1543664568, -204140588, false)
        val urlTraceCode = EventTrace.EVENT_TRACE_TAG
        val urlSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val urlIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        val urlArgs = arrayOfNulls<Any>(if (urlSizeText.toInt() > 1) 2 else 1)
        urlArgs[if (urlIndexText.toInt() > 1) 1 else 0] = url
        val urlLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        urlArgs[if (urlLabelAtSecond) 1 else 0] = urlLabel
        EventTrace.dispatch(null, urlTraceCode, urlArgs)
        // The superclass runs only after both traces and before the log line.
        super.onPageFinished(view, url)
        // The spread array holds only nulls: one of them when the decoded index text parses above
        // 1, otherwise none.
        Timber.d(
            "onPageFinished " + url,
            *arrayOfNulls<Any>(if (StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false).toInt() > 1) 1 else 0)
        )
        return
    }

    /**
     * Traces and logs like onPageFinished but never calls the superclass; the favicon is not used.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val emptyKey = byteArrayOf()
        val viewLabel = StringDecoder.decodeString7(540225645, emptyKey, 2012996428, false)
        val viewTraceCode = EventTrace.EVENT_TRACE_TAG
        val viewSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val viewIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        // This array follows a different rule: length 3 when the size text parses above 3, else 2.
        // The URL array below keeps the 2-or-1 rule.
        val viewArgs = arrayOfNulls<Any>(if (viewSizeText.toInt() > 3) 3 else 2)
        viewArgs[if (viewIndexText.toInt() > 1) 1 else 0] = view
        val viewLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        viewArgs[if (viewLabelAtSecond) 1 else 0] = viewLabel
        EventTrace.dispatch(null, viewTraceCode, viewArgs)
        // The URL trace repeats onPageFinished's sizing and slot choice exactly.
        val urlTraceCode = EventTrace.EVENT_TRACE_TAG
        val urlLabel = StringDecoder.decodeString5(-1027315406, 1925536596, byteArrayOf(), -1543664568, -204140588, false)
        val urlSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val urlIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        val urlArgs = arrayOfNulls<Any>(if (urlSizeText.toInt() > 1) 2 else 1)
        urlArgs[if (urlIndexText.toInt() > 1) 1 else 0] = url
        val urlLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        urlArgs[if (urlLabelAtSecond) 1 else 0] = urlLabel
        EventTrace.dispatch(null, urlTraceCode, urlArgs)
        // Logs after both traces, with the same all-null argument array as in onPageFinished.
        Timber.d(
            "onPageStarted " + url,
            *arrayOfNulls<Any>(if (StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false).toInt() > 1) 1 else 0)
        )
        return
    }

    /**
     * Traces the view, the request and the error in that order, then logs; the superclass is not
     * called.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val emptyKey = byteArrayOf()
        val viewLabel = StringDecoder.decodeString7(540225645, emptyKey, 2012996428, false)
        val viewTraceCode = EventTrace.EVENT_TRACE_TAG
        val viewSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val viewIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        val viewArgs = arrayOfNulls<Any>(if (viewSizeText.toInt() > 1) 2 else 1)
        viewArgs[if (viewIndexText.toInt() > 1) 1 else 0] = view
        val viewLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        viewArgs[if (viewLabelAtSecond) 1 else 0] = viewLabel
        EventTrace.dispatch(null, viewTraceCode, viewArgs)
        // The request label comes from its own decoded constant; sizing and placement match the
        // view trace.
        val requestLabel = StringDecoder.decodeString3(
            byteArrayOf(),
            -1090490963,
            219664319,
            1209672564,
            511277607,
            false
        )
        val requestTraceCode = EventTrace.EVENT_TRACE_TAG
        val requestSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val requestIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        val requestArgs = arrayOfNulls<Any>(if (requestSizeText.toInt() > 1) 2 else 1)
        requestArgs[if (requestIndexText.toInt() > 1) 1 else 0] = request
        val requestLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        requestArgs[if (requestLabelAtSecond) 1 else 0] = requestLabel
        EventTrace.dispatch(null, requestTraceCode, requestArgs)
        val errorTraceCode = EventTrace.EVENT_TRACE_TAG
        // The error label is decoded through decodeString1 with arguments that differ from those
        // of the index text.
        val errorLabel = StringDecoder.decodeString1(1213140237, 68291135, byteArrayOf(), -411939225, false)
        val errorSizeText = StringDecoder.decodeString2(-639539597, 1146074824, 976283273, byteArrayOf(-120), false)
        val errorIndexText = StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false)
        // Like the view array in onPageStarted, this uses the 3-or-2 length rule rather than
        // 2-or-1.
        val errorArgs = arrayOfNulls<Any>(if (errorSizeText.toInt() > 3) 3 else 2)
        errorArgs[if (errorIndexText.toInt() > 1) 1 else 0] = error
        val errorLabelAtSecond = StringDecoder.decodeString6(-731602658, -1390450571, 26169822, -1743274239, byteArrayOf(-52), false).toInt() > 0
        errorArgs[if (errorLabelAtSecond) 1 else 0] = errorLabel
        EventTrace.dispatch(null, errorTraceCode, errorArgs)
        // Both objects are turned into text by string concatenation, so a null error or request
        // shows as "null".
        Timber.d(
            "onReceivedError " + error + ", " + request,
            *arrayOfNulls<Any>(if (StringDecoder.decodeString1(2027901271, 2137719767, byteArrayOf(), -581811190, false).toInt() > 1) 1 else 0)
        )
        return
    }
}
