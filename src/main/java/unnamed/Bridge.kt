package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object Bridge {
    @JvmStatic fun decodeString(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeText(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decryptString(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun loadString(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun readString(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun resolveString(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun restoreString(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun unpackString(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)
}
