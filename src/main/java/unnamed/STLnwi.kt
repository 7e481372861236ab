package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object STLnwi {
    @JvmStatic fun STLnwv(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnww(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnwx(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun STLnwy(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnwz(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxa(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxb(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxc(data: ByteArray, k1: Int, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxd(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxe(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxf(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun STLnxg(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)
}
