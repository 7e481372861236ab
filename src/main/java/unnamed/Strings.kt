package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object Strings {
    @JvmStatic fun decipher(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun restore(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun reveal(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun unmask(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun unscramble(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)

    /** Text checks of the inquiry-account screen: a text that is there, and a text to show (empty for none). */
    object Checks {
        fun notEmptyText(text: String?): Boolean = !text.isNullOrEmpty()
        fun toDisplayText(text: String?): String = text.orEmpty()
    }
}
