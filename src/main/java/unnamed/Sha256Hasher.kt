/*
 * Computes a SHA-256 digest of a string's UTF-8 bytes with the standard MessageDigest API; the
 * algorithm name, a tag and a label prefix are decoded constants. The one hashing method traces
 * its input to Dispatcher and logs lengths through Timber. It returns either the digest or a
 * zero-filled 32-byte array, the size of a SHA-256 digest, when the input check trips or hashing
 * throws.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object Sha256Hasher {

    @JvmField
    val TAG_NAME = EncodedStrings.decode(1769558724, 829845923, 469681098, -1023356554, byteArrayOf(), false)
    @JvmField
    val ALGORITHM_SHA256 = EncodedStrings.decode(1912720150, byteArrayOf(), -2074773463, 693520169, false)
    @JvmField
    val LABEL_PREFIX = EncodedStrings.decode(-1243760924, -1779711062, 1743136174, byteArrayOf(), -440752002, false)

    fun hashSha256(data: String): ByteArray {
        val dataName = EncodedStrings.decode(byteArrayOf(), 735087781, 1021226210, 151135952, false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-33), 1690841662,
                1045279902, 187934466, -1783046003, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(EncodedStrings.decode(1006871382, 516247849, byteArrayOf(80), 1207707277,
                false)) > 1) 1 else 0] = data
        checkArgs[if (Integer.parseInt(EncodedStrings.decode(-1240024846, -101036391, 603331066, byteArrayOf(-26),
                false)) > 0) 1 else 0] = dataName
        Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, checkArgs)

        Timber.d("getOTPSHA256() : data length=${data.length}",
                *arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(1006871382, 516247849, byteArrayOf(80),
                        1207707277, false)) > 1) 1 else 0))

        // For empty data, the early return depends on the first encoded value parsing above 0; for
        // non-empty data, it depends on the second parsing above 1. For example, parses of 1 and 0
        // make only empty input skip hashing.
        if (if (data.isEmpty()) {
                Integer.parseInt(EncodedStrings.decode(-1240024846, -101036391, 603331066, byteArrayOf(-26),
                        false)) > 0
            } else {
                Integer.parseInt(EncodedStrings.decode(1006871382, 516247849, byteArrayOf(80), 1207707277,
                        false)) > 1
            }) {
            return ByteArray(32)
        }

        // getInstance throws NoSuchAlgorithmException when the decoded name is not a supported
        // algorithm, and that handler comes first. Any other exception falls to the general
        // handler, and both return a zeroed 32-byte array instead of propagating.
        val hash = try {
            val digest = MessageDigest.getInstance(ALGORITHM_SHA256)
            digest.update(data.toByteArray(Charsets.UTF_8))
            digest.digest()
        } catch (nameNotFoundException: NoSuchAlgorithmException) {
            Timber.e(
                "getOTPSHA256() : NameNotFoundException ${nameNotFoundException.message}",
                *arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(1006871382, 516247849,
                        byteArrayOf(80), 1207707277, false)) > 1) 1 else 0)
            )
            ByteArray(32)
        } catch (exception: Exception) {
            Timber.e(
                "getOTPSHA256() : Exception ${exception.message}",
                *arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(1006871382, 516247849,
                        byteArrayOf(80), 1207707277, false)) > 1) 1 else 0)
            )
            ByteArray(32)
        }

        Timber.e(
            "getOTPSHA256() : result=${hash.size}",
            *arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(1006871382, 516247849, byteArrayOf(80),
                    1207707277, false)) > 1) 1 else 0)
        )
        return hash
    }
}
