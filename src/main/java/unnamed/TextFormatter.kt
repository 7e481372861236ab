package unnamed

/**
 * A text field of an account answer as the account mapper (`InquiryAccountMapper`) shows it: an account's kind, a checking
 * account's due date (as [DisplayFormatter]); a fixed-width field, its padding trimmed as [TextCleaner] does.
 */
object TextFormatter {
    fun format(text: String): String = TextCleaner.cleanText(text)
}

/** The name `InquiryAccountMapper` calls [TextFormatter] by for a due date. */
typealias DisplayFormatter = TextFormatter

/**
 * A fund history row's transaction code as the filter's category code it is compared with (`InquiryAccountMapper`'s fund
 * filter); the code gives no table between the two, so the code is compared as it is.
 */
fun AccountCodeMapper.formatCode(code: String): String = code
