package unnamed

import android.content.Context

fun ofText(s: String): Text.SimpleString {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = s
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    return Text.SimpleString(s)
}

fun ofStrings(i: Int, vararg strings: String): Text.FormattedString {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = strings
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-618703968, 1971787596, 95452578, byteArrayOf(), false)
        })

    return Text.FormattedString(i, Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1, strings)
}

fun ofStringsNegated(i: Int, vararg strings: String): Text.FormattedString {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = strings
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-618703968, 1971787596, 95452578, byteArrayOf(), false)
        })

    return Text.FormattedString(i, Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0, strings)
}

fun Text.resolveText(context: Context?): CharSequence {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    return when (val text = this) {
        is Text.SimpleString -> text.value
        is Text.FormattedString -> {
            // Without arguments the string is looked up by its id, otherwise it is formatted with a copy of the arguments
            val resolved = if (if (text.args.isEmpty()) Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0 else Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) {
                val id = text.id
                LocaleMgr.dispatch(context, LocaleMgr.FORMAT_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0).also {
                        it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = id
                    })
            } else {
                val id = text.id
                val strings = text.args
                val arraySize = strings.size
                val formattedArgs = LocaleMgr.dispatch(null, LocaleMgr.ARRAY_COPY_CODE, arrayOf(strings as Any, arraySize)) as Array<Any>
                CallDispatcher.dispatch(context, CallDispatcher.FORMATTED_STRING_CODE, arrayOf(id as Any, formattedArgs))
            }
            val formattedString = resolved as String
            LogTag.dispatch(null, LogTag.HTML_PARSE_CODE, arrayOf(formattedString as Any))
            if (text.isHtml) HtmlParser.parseHtml(formattedString) else formattedString
        }
    }
}

fun Text.resolveString(context: Context?): String {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 3) 3 else 2).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    val resolvedText = resolveText(context)
    val dispatchedString = StringCallDispatcher.dispatch(resolvedText, StringCallDispatcher.TO_STRING_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) <= 1) 0 else 1))

    return dispatchedString as String
}

fun Text.appendText(context: Context?, string: String): Text {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = string
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) <= 0) 0 else 1] = StringDecoder.decode(byteArrayOf(), 1624767107, 112721991, false)
        })

    val resolvedString = resolveString(context)
    val appendedString = resolvedString + string

    return ofText(appendedString)
}

fun Text.concatText(context: Context?, t2: Text): Text {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = t2
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) <= 0) 0 else 1] = StringDecoder.decode(byteArrayOf(), 1624767107, 112721991, false)
        })

    val resolvedText1 = resolveString(context)
    val resolvedText2 = t2.resolveString(context)
    val concatenatedString = resolvedText1 + resolvedText2

    return ofText(concatenatedString)
}

fun Text.isBlank(context: Context?): Boolean {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 1) 1 else 2).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    val length = LogTag.dispatch(resolveString(context), LogTag.BlankCheckCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0)) as Int
    return if (length == 0) Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0 else Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1
}
