package unnamed

/** The account mapper's check of an empty bank code. */
class StringChecks {
    companion object {
        fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
    }
}
