/*
 * Builds and resolves UiText values, which are either a SimpleString holding literal text or a
 * StringResource holding an id, an HTML flag and string arguments. The factory functions create
 * these values, resolveText turns one into a CharSequence with a Context, and resolveString,
 * appendText, concatText and isBlank all build on resolveText, so its lookup path governs their
 * results. Append and concat resolve their inputs first and return a new SimpleString, so the
 * resource id is lost. Most top-level functions first pass their inputs and a decoded text to
 * LogTag.dispatch, whose result is discarded, and the TextFactory object forwards to them under
 * other names.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.selrilia.supersol.presentation.model.UiText

/**
 * Wraps the text unchanged in a SimpleString; the dispatch call before it only receives the text
 * and a decoded string.
 */
fun ofText(s: String): UiText.SimpleString {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = s
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    return UiText.SimpleString(s)
}

/**
 * The spread in arrayOf(*strings) copies the varargs into a new array, so later writes to the
 * caller's array do not reach the StringResource; the HTML flag is a parsed decoder value compared
 * with 1.
 */
fun ofStrings(i: Int, vararg strings: String): UiText.StringResource {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = strings
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-618703968, 1971787596, 95452578, byteArrayOf(), false)
        })

    return UiText.StringResource(i, Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1, arrayOf(*strings))
}

/**
 * Same as ofStrings except that the HTML flag comes from a different parsed decoder value,
 * compared with 0.
 */
fun ofStringsNegated(i: Int, vararg strings: String): UiText.StringResource {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = strings
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-618703968, 1971787596, 95452578, byteArrayOf(), false)
        })

    return UiText.StringResource(i, Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0, arrayOf(*strings))
}

/**
 * A SimpleString returns its value as is; a StringResource is looked up or formatted through the
 * dispatchers and then either returned as its String or passed through HtmlParser.parseHtml when
 * isHtml is set. The context, even when null, is handed on to those dispatchers.
 */
fun UiText.resolveText(context: Context?): CharSequence {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) > 1) 2 else 1).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    return when (val text = this) {
        is UiText.SimpleString -> text.value
        is UiText.StringResource -> {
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
                // The arguments are copied through LocaleMgr together with their count before
                // formatting; the cast throws ClassCastException if the dispatcher returns
                // anything other than an object array.
                val formattedArgs = LocaleMgr.dispatch(null, LocaleMgr.ARRAY_COPY_CODE, arrayOf(strings as Any, arraySize)) as Array<Any>
                CallDispatcher.dispatch(context, CallDispatcher.FORMATTED_STRING_CODE, arrayOf(id as Any, formattedArgs))
            }
            // Both branches must yield a String, and any other result, null included, makes this
            // cast throw.
            val formattedString = resolved as String
            LogTag.dispatch(null, LogTag.HTML_PARSE_CODE, arrayOf(formattedString as Any))
            // Parsing runs after formatting, so markup inside the arguments is parsed along with
            // the resource text.
            if (text.isHtml) HtmlParser.parseHtml(formattedString) else formattedString
        }
    }
}

/**
 * Resolves through resolveText, then converts the CharSequence through StringCallDispatcher with
 * TO_STRING_CODE and an argument array sized from parsed decoder output; the cast requires that
 * dispatch to return a String.
 */
fun UiText.resolveString(context: Context?): String {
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

/**
 * Returns a new SimpleString and leaves the receiver unchanged; the receiver is resolved with the
 * given context before string is added at the end.
 */
fun UiText.appendText(context: Context?, string: String): UiText {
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
    // Example: a resource resolving to "Total: " with string "5" gives "Total: 5", and the result
    // stays fixed in that language because the id is no longer kept.
    val appendedString = resolvedString + string

    return ofText(appendedString)
}

/**
 * Resolves the receiver and then t2 with the same context, in that order, and joins them with no
 * separator; "Hello" and "World" give the SimpleString "HelloWorld".
 */
fun UiText.concatText(context: Context?, t2: UiText): UiText {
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

/**
 * Resolves the text, asks LogTag.dispatch with BlankCheckCode for an Int and picks its answer only
 * by whether that Int is zero; each answer is a parsed decoder value compared with a threshold.
 */
fun UiText.isBlank(context: Context?): Boolean {
    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = this
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(-845622246, byteArrayOf(), -113092126, -1669495314, 1316344296, false)
        })

    LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(289412965, 1826483076, byteArrayOf(50), 1279551843, -1685918956, false)) <= 1) 1 else 2).also {
            it[if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -191856897, -1749243424, false)
        })

    // The cast to Int throws if the dispatch returns null or a value of another type.
    val length = LogTag.dispatch(resolveString(context), LogTag.BlankCheckCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1) 1 else 0)) as Int
    return if (length == 0) Integer.parseInt(StringDecoder.decode(byteArrayOf(-84), -670907299, 213294103, -111060288, false)) > 0 else Integer.parseInt(StringDecoder.decode(-1619619430, byteArrayOf(96), 729793535, -1443988131, false)) > 1
}

/**
 * The text functions of this file in the static form (the receiver first) in which the screens call them.
 */
object TextFactory {
    fun ofStrings(id: Int, vararg args: String): UiText.StringResource = unnamed.ofStrings(id, *args)

    fun ofStringsNegated(id: Int, vararg args: String): UiText.StringResource = unnamed.ofStringsNegated(id, *args)

    /**
     * ofResId, of and ofText(Int) all call ofStrings with no arguments, so each gives the same
     * StringResource as ofStrings(id).
     */
    fun ofResId(id: Int): UiText.StringResource = unnamed.ofStrings(id)

    fun of(id: Int): UiText.StringResource = unnamed.ofStrings(id)

    /**
     * Null arguments become empty strings before the call, so no null reaches formatting;
     * fromResource(id, "a", null) passes "a" and "".
     */
    fun fromResource(id: Int, vararg args: String?): UiText.StringResource =
        unnamed.ofStrings(id, *args.map { it.orEmpty() }.toTypedArray())

    /**
     * Builds the StringResource directly with the HTML flag set to true and the arguments left at
     * the constructor's default, so no logging dispatch runs for it.
     */
    fun fromHtmlResource(id: Int): UiText.StringResource = UiText.StringResource(id, true)

    fun ofText(id: Int): UiText.StringResource = unnamed.ofStrings(id)

    fun ofText(text: String): UiText.SimpleString = unnamed.ofText(text)

    fun ofString(text: String): UiText.SimpleString = unnamed.ofText(text)

    fun text(text: String): UiText.SimpleString = unnamed.ofText(text)

    fun from(text: String): UiText.SimpleString = unnamed.ofText(text)

    fun fromString(text: String): UiText.SimpleString = unnamed.ofText(text)

    fun fromText(text: String): UiText.SimpleString = unnamed.ofText(text)

    /**
     * A null text yields an empty SimpleString rather than an error.
     */
    fun ofOrEmpty(text: String?): UiText.SimpleString = unnamed.ofText(text.orEmpty())

    fun resolveText(text: UiText, context: Context?): CharSequence = text.resolveText(context)

    fun resolveString(text: UiText, context: Context?): String = text.resolveString(context)

    fun resolve(text: UiText, context: Context?): String = text.resolveString(context)

    fun isBlank(text: UiText, context: Context?): Boolean = text.isBlank(context)

    /** The text, or [default] when there is none or it reads blank. */
    fun orDefault(text: UiText?, context: Context?, default: UiText): UiText =
        if (text == null || text.isBlank(context)) default else text

    /** Reads the message out through the accessibility service (TalkBack), when one is on. */
    fun speak(context: Context, message: String) {
        // The cast is non-null, so it throws if getSystemService returns null.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Checking isEnabled first matters because sendAccessibilityEvent throws
        // IllegalStateException when accessibility is turned off.
        if (!manager.isEnabled) return
        // TYPE_ANNOUNCEMENT makes the service speak the event's text list without any view change.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(message)
        manager.sendAccessibilityEvent(event)
    }
}

@JvmName("resolveStringOf")
fun resolveString(text: UiText, context: Context?): String = text.resolveString(context)
