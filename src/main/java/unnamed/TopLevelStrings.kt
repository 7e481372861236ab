package unnamed

/*
 * Hidden-string helpers that the files of this package call as top-level functions: plain stand-ins. The encoded
 * text was removed from the sources, so each returns the bytes it is given as their ISO-8859-1 characters,
 * applies no key and decodes nothing.
 */

fun getnewingredientRequest(k1: Int, k2: Int, data: ByteArray, flag: Boolean): String = String(data, Charsets.ISO_8859_1)

fun Encryption(k1: Int, k2: Int, data: ByteArray, k3: Int, k4: Int, flag: Boolean): String = String(data, Charsets.ISO_8859_1)

fun getReturnForParticipantID(k1: Int, data: ByteArray, k2: Int, flag: Boolean): String = String(data, Charsets.ISO_8859_1)

fun popup(data: ByteArray, k1: Int, k2: Int, flag: Boolean): String = String(data, Charsets.ISO_8859_1)
