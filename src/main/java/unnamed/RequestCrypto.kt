/*
 * Encrypts a string into a transport form and reads such a form back, with the key and the IV both
 * taken from a ten-character prefix. requestEncrypt takes the prefix from the first ten characters
 * of clientId, builds a twenty-character key string from it, and hashes that with md5Hex. The
 * bytes of the sixteen hex characters it returns serve as both key and IV for a Cipher. The Base64
 * ciphertext is prefixed with a four-digit randomCode and the prefix, then URL-encoded.
 * requestDecrypt splits its input on SEPARATOR, reads the prefix back from the first part,
 * rebuilds the same key and decrypts the second part.
 */
package unnamed

import android.text.TextUtils
import android.util.Base64
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import timber.log.Timber

class RequestCrypto @Inject constructor() {
    companion object {
        @JvmField
        val DEFAULT_CLIENT_ID: String = STLnwi.STLnxg(1929477825, 822477824, 626060603, -1453943023,
            byteArrayOf(), false)
        @JvmField
        val SEPARATOR: String = STLnwi.STLnwv(byteArrayOf(), -782240824, 920513408, false)
        @JvmField
        val REPLACED_SEPARATOR: String = STLnwi.STLnxe(-1733090118, 1764585363, byteArrayOf(),
            335438291, 340640920, false)
    }

    suspend fun requestEncrypt(clientId: String = DEFAULT_CLIENT_ID, str: String): String? {
        Timber.d(
            STLnwi.STLnwx(-570198070, 62681411, byteArrayOf(), false),
            STLnwi.STLnxd(358219910, byteArrayOf(), 348439906, 716810942, 1663840210, false)
        )
        var bytes: ByteArray
        var strEncryptedValue: String? = null
        // A blank or whitespace-only clientId skips encryption and returns the STLnwv value
        // instead.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientId.trim())) {
            return STLnwi.STLnwv(ByteArray(0), -558774506, 503839159, false)
        }

        try {

            // A clientId shorter than ten characters throws here; the catch at 66 then leaves
            // strEncryptedValue null, so null is returned.
            val strIV = clientId.substring(0, 10)

            var strKey = strIV + "SHARED_KEY"
            // Ten prefix characters plus the ten-character suffix give exactly twenty, so this cut
            // keeps the whole string, e.g. "ABCDEFGHIJ" becomes "ABCDEFGHIJSHARED_KEY".
            if (strKey.length > 20) {
                strKey = strKey.substring(0, 20)
            }
            // md5Hex returns sixteen hex characters, so this array has sixteen bytes; the same
            // array is the key and the IV.
            val keystr = md5Hex(strKey).toByteArray()

            val keySpec = SecretKeySpec(keystr, STLnwi.STLnwv(byteArrayOf(), -1808131401, 772521902, false))
            val cipher = Cipher.getInstance(STLnwi.STLnwv(byteArrayOf(), -1584474950, 1418709419, false))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(keystr))
            bytes = str.toByteArray(Charset.forName(STLnwi.STLnwy(byteArrayOf(), 764828014, 1299328400,
                1062346484, false)))
            // Base64.DEFAULT wraps long output with newlines, which the URL-encoding below
            // escapes.
            bytes = Base64.encode(cipher.doFinal(bytes), Base64.DEFAULT)
            strEncryptedValue = String(bytes, Charsets.UTF_8)

            // 전달 코드값 생성
            val checkValue = randomCode()
            try {
                // The layout is four digits, then ten prefix characters, then Base64, which is why
                // requestDecrypt reads the prefix at offsets 4 to 14. If encoding fails, the bare
                // Base64 without code or prefix is returned.
                strEncryptedValue = URLEncoder.encode(checkValue + strIV + "" + strEncryptedValue,
                    STLnwi.STLnwy(byteArrayOf(), 764828014, 1299328400, 1062346484, false))
            } catch (e: Exception) {
                Timber.d(STLnwi.STLnwx(-570198070, 62681411, byteArrayOf(), false))
            }
        } catch (e: Exception) {
            Timber.d(STLnwi.STLnwx(-570198070, 62681411, byteArrayOf(), false))
        }

        Timber.d(STLnwi.STLnwx(-570198070, 62681411, byteArrayOf(), false), "strEncryptedValue = $strEncryptedValue")
        return strEncryptedValue
    }

    @Throws(NoSuchAlgorithmException::class)
    suspend fun md5Hex(clientId: String): String {
        val digest = MessageDigest.getInstance(STLnwi.STLnwz(-463232212, byteArrayOf(), -1076880882,
            1391238660, false))
        digest.update(clientId.toByteArray())
        val messageDigest = digest.digest()

        val `val` = StringBuffer()
        for (i in messageDigest.indices) {
            // A byte such as 0x0A gives "a", which the loop pads to "0a", so each byte adds
            // exactly two characters.
            var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
            while (h.length < 2) {
                h = "0$h"
            }
            `val`.append(h)
        }

        return `val`.substring(0, 16)
    }

    // 1000 ~ 9999 사이 랜번 값 생성
    suspend fun randomCode(): String {
        val end = 9999
        val start = 1000
        // Math.random() is in [0, 1), so the product truncates to 0..8999, and adding 1000 gives
        // 1000..9999, always four digits.
        return ((Math.random() * (end - start + 1)).toInt() + start).toString()
    }

    suspend fun requestDecrypt(clientId: String?): String? {
        var strEncryptedStoreValue: String? = STLnwi.STLnwv(ByteArray(0), -558774506, 503839159, false)
        var strEncryptedURLValue: String? = STLnwi.STLnwv(ByteArray(0), -558774506, 503839159, false)

        clientId!!.replace(REPLACED_SEPARATOR, SEPARATOR)

        try {
            // Without a separator or with fewer than two parts, both values keep their STLnwv
            // default, and the check below returns that default.
            if (clientId.indexOf(SEPARATOR) > -1) {
                val parts = clientId.split(SEPARATOR).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size >= 2) {
                    strEncryptedStoreValue = parts[0]
                    strEncryptedURLValue = parts[1]
                }
            }

            // A first part under 14 characters cannot hold the four-digit code plus the
            // ten-character prefix, so the second part is returned without decryption.
            if (strEncryptedStoreValue == null
                || STLnwi.STLnwv(ByteArray(0), -558774506, 503839159, false) == strEncryptedStoreValue.trim()
                || strEncryptedStoreValue.length <= 0 || strEncryptedStoreValue.length < 14 || clientId == null
                || STLnwi.STLnwv(ByteArray(0), -558774506, 503839159, false) == clientId
                || clientId.length <= 0
            ) {
                return strEncryptedURLValue
            }

            // Offsets 4 to 13 skip the random code and recover the prefix that requestEncrypt
            // used.
            val strIV = strEncryptedStoreValue.substring(4, 14)
            var strKey = strIV + "SHARED_KEY"
            if (strKey.length > 20) {
                strKey = strKey.substring(0, 20)
            }
            val keystr = md5Hex(strKey).toByteArray()

            // decode data
            var cipher: Cipher? = null
            try {
                val keySpec = SecretKeySpec(keystr, STLnwi.STLnwv(byteArrayOf(), -1808131401, 772521902, false))
                cipher = Cipher.getInstance(STLnwi.STLnwv(byteArrayOf(), -1584474950, 1418709419, false))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(keystr))
            } catch (e: Exception) {
            }

            // If cipher setup failed, the Base64 text is returned unchanged; a failed decode or
            // doFinal is caught at 145 with the same result.
            if (cipher != null) {
                strEncryptedURLValue = String(
                    cipher.doFinal(Base64.decode(strEncryptedURLValue, Base64.DEFAULT)),
                    Charset.forName(STLnwi.STLnwy(byteArrayOf(), 764828014, 1299328400, 1062346484, false))
                )
            }
        } catch (e: Exception) {
        }

        return strEncryptedURLValue
    }
}
