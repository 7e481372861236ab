package unnamed

/**
 * Cleans a fixed-width text field of a bank answer (e.g. the S20 last-login date-time of a login answer):
 * the padding around the value goes.
 */
object TextCleaner {
    fun cleanText(text: String): String = text.trim()
}
