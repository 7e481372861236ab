package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object StringDecryptor {
    @JvmStatic fun decode(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(data: ByteArray, k1: Int, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decrypt(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decryptWithThreeKeys(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decryptWithTwoKeys(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)
}
