package unnamed

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each member
 * returns the bytes it is given as their ISO-8859-1 characters, applies no key and decodes nothing.
 */
object EncodedStrings {
    @JvmStatic fun decode(data: ByteArray, k1: Int, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decode(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesFifth(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesFirst(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesFourth(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesFourthWide(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesSecond(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesSecondWide(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesThird(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesThirdMid(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeBytesThirdWide(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeFifthWidest(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeFourthWide(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeFourthWidest(k1: Int, k2: Int, k3: Int, data: ByteArray, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeKey(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeLeading(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeLeadingWide(data: ByteArray, k1: Int, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeLeadingWidest(data: ByteArray, k1: Int, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeMessage(k1: Int, k2: Int, k3: Int, k4: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeNumber(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeSecond(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeSecondWide(k1: Int, data: ByteArray, k2: Int, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeSecondWidest(k1: Int, data: ByteArray, k2: Int, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeThird(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = text(data)
    @JvmStatic fun decodeThirdWide(k1: Int, k2: Int, data: ByteArray, k3: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeThirdWidest(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = text(data)
    @JvmStatic fun decodeValue(k1: Int, k2: Int, k3: Int, data: ByteArray, flag: Boolean): String = text(data)

    private fun text(data: ByteArray) = String(data, Charsets.ISO_8859_1)
}
