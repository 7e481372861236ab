/*
 * Turns a SolResponseHeader into a SolResult.Success by copying its transfer and result codes and
 * cleaning up its message fields. The six default error messages and the two user messages are
 * each gathered into an array, turned into a list through MethodDispatcher, and filtered by a
 * blank check into new lists. The additional message is kept only if it passes the same check.
 * List access, iteration and text checks all go through the dispatcher objects rather than direct
 * calls.
 */
package unnamed

import com.selrilia.data.remote.model.SolResponseHeader

object SolResultMapper {

    /**
     * JvmStatic lets Java callers invoke toResult directly on SolResultMapper without going
     * through INSTANCE.
     */
    @JvmStatic
    fun toResult(header: SolResponseHeader): SolResult {
        val select =
            StringDecoder.decodeE(
                419641752,
                -1399074625,
                byteArrayOf(),
                -182252197,
                221336537,
                false
            )
        val traceArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeB(-404251287, 2107572709, -1026886737, byteArrayOf(-44), false).toInt() > 3) 3 else 2
        )
        traceArgs[if (StringDecoder.decodeE(-2015816722, 120087378, byteArrayOf(), -465753317, 964927892, false).toInt() > 1) 1 else 0] =
            header
        traceArgs[if (StringDecoder.decodeF(-1176785146, 2092567264, -1289362607, byteArrayOf(33), -1002875813, false).toInt() > 0) 1 else 0] =
            select
        EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, traceArgs)

        // A null code is replaced by a decoded fallback string rather than passed on, so the
        // Success fields are not filled from a null header value.
        val resultTransferCode = header.trxCd ?: StringDecoder.decodeX(
            895657639,
            -653481070,
            byteArrayOf(),
            false
        )
        val resultCode = header.resultCode ?: StringDecoder.decodeX(
            895657639,
            -653481070,
            byteArrayOf(),
            false
        )

        // Holds six slots for errorDefaultMsg1 to errorDefaultMsg6; when resultMsg is null, the
        // safe calls fill every slot with null.
        val defaultMessageArray = arrayOfNulls<String>(6)
        defaultMessageArray[if (StringDecoder.decodeE(-2015816722, 120087378, byteArrayOf(), -465753317, 964927892, false).toInt() > 1) 1 else 0] =
            header.resultMsg?.errorDefaultMsg1
        defaultMessageArray[if (StringDecoder.decodeF(-1176785146, 2092567264, -1289362607, byteArrayOf(33), -1002875813, false).toInt() > 0) 1 else 0] =
            header.resultMsg?.errorDefaultMsg2
        // Each slot index is chosen at run time from a decoded value, so where a message lands is
        // not fixed by the source.
        defaultMessageArray[if (StringDecoder.decodeB(-404251287, 2107572709, -1026886737, byteArrayOf(-44), false).toInt() > 1) 2 else 1] =
            header.resultMsg?.errorDefaultMsg3
        defaultMessageArray[if (StringDecoder.decodeSeeded(494134153, byteArrayOf(-44), 469136202, 1075892503, false).toInt() > 2) 3 else 2] =
            header.resultMsg?.errorDefaultMsg4
        defaultMessageArray[if (StringDecoder.decodeSeeded(1205591957, byteArrayOf(-44), -1205615281, 1391706666, false).toInt() > 3) 4 else 3] =
            header.resultMsg?.errorDefaultMsg5
        defaultMessageArray[if (StringDecoder.decodeG(1194599881, 1870869426, -1019958761, -1815077664, byteArrayOf(-38), false).toInt() <= 6) 5 else 6] =
            header.resultMsg?.errorDefaultMsg6
        val defaultListArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeF(-1176785146, 2092567264, -1289362607, byteArrayOf(33), -1002875813, false).toInt() > 0) 1 else 0
        )
        // The whole array is the only argument; the call's result must be a List or the cast
        // throws.
        defaultListArgs[0] = defaultMessageArray
        val defaultMessageList =
            MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode003, defaultListArgs) as List<*>

        // Keep only the messages that are not blank
        val resultMessages = ArrayList<String>()
        val defaultIterator =
            EventDispatcher.dispatch(defaultMessageList, EventDispatcher.ITERATOR, arrayOf<Any?>()) as Iterator<*>
        while (EventDispatcher.dispatch(defaultIterator, EventDispatcher.HAS_NEXT, arrayOf<Any?>()) as Boolean) {
            val message = EventDispatcher.dispatch(defaultIterator, EventDispatcher.NEXT, arrayOf<Any?>())
            val sequence: CharSequence? = message as String?
            if (!(TextDispatcher.dispatch(null, TextDispatcher.BLANK_CHECK, arrayOf<Any?>(sequence)) as Boolean)) {
                EventDispatcher.dispatch(resultMessages, EventDispatcher.ADD, arrayOf<Any?>(message))
            }
        }

        // Gathers the two user messages the same way as above, but with fixed slots 0 and 1.
        val userMessageArray = arrayOfNulls<String>(2)
        userMessageArray[0] = header.resultMsg?.errorUserMsg1
        userMessageArray[1] = header.resultMsg?.errorUserMsg2
        val userMessageList =
            MethodDispatcher.dispatch(null, MethodDispatcher.dispatchCode003, arrayOf<Any?>(userMessageArray)) as List<*>

        // Messages that pass are appended in the order the iterator yields them, and duplicates
        // are kept.
        val userMessages = ArrayList<String>()
        val userIterator =
            EventDispatcher.dispatch(userMessageList, EventDispatcher.ITERATOR, arrayOf<Any?>()) as Iterator<*>
        while (EventDispatcher.dispatch(userIterator, EventDispatcher.HAS_NEXT, arrayOf<Any?>()) as Boolean) {
            val message = EventDispatcher.dispatch(userIterator, EventDispatcher.NEXT, arrayOf<Any?>())
            val sequence: CharSequence? = message as String?
            if (!(TextDispatcher.dispatch(null, TextDispatcher.BLANK_CHECK, arrayOf<Any?>(sequence)) as Boolean)) {
                EventDispatcher.dispatch(userMessages, EventDispatcher.ADD, arrayOf<Any?>(message))
            }
        }

        // Unlike the lists, a blank additional message becomes null instead of being dropped, and
        // a non-blank one is kept as it is, untrimmed.
        var additionalMessage = header.resultMsg?.errorAdditionalMsg
        if (additionalMessage != null) {
            val sequence: CharSequence = additionalMessage
            if (TextDispatcher.dispatch(null, TextDispatcher.BLANK_CHECK, arrayOf<Any?>(sequence)) as Boolean) {
                additionalMessage = null
            }
        }

        // This is the only return, so every header maps to Success; nothing here judges whether
        // resultCode means failure.
        return SolResult.Success(
            resultTransferCode = resultTransferCode,
            resultCode = resultCode,
            resultMessages = resultMessages,
            userMessages = userMessages,
            additionalMessage = additionalMessage,
        )
    }
}
