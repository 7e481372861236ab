package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object Base64Util {
    @JvmStatic fun decode(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)
}
