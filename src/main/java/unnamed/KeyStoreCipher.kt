/*
 * Encrypts and decrypts strings with a secret key held in a KeyStore under the given alias,
 * producing Base64 text. The store and the key are created lazily on the first encrypt or decrypt
 * call. encrypt puts the cipher's IV in front of the ciphertext before encoding. decrypt splits
 * the first ivLength bytes back off and rebuilds the parameters with a 128-bit tag.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeyStoreCipher(private val keyStoreAlias: String) {
    /**
     * The loader object is itself the initializer function, so the store is loaded only when first
     * read, which happens inside the key initializer below.
     */
    private val keyStoreLazy = lazy(AndroidKeyStoreLoader)
    private val keyStore: KeyStore by keyStoreLazy
    /**
     * Runs once: reuses the entry under the alias when it holds a secret key, otherwise generates
     * one; if initialization throws, the value stays unset and the next access retries.
     */
    private val secretKeyLazy = lazy { loadStoredKey() ?: generateKey() }
    private val secretKey: SecretKey by secretKeyLazy

    private fun generateKey(): SecretKey {
        val generator = KeyGenerator.getInstance(keyAlgorithm, keyStoreProvider)
        val spec = KeyGenParameterSpec.Builder(
            keyStoreAlias,
            if (ObfuscatedStrings.decode(-1861358076, -1023630214, byteArrayOf(), -965634304, false).toInt() <= 4) {
                purposes
            } else {
                KeyProperties.PURPOSE_SIGN
            },
        ).apply {
            setBlockModes(blockMode)
            setEncryptionPaddings(encryptionPadding)
        }.setKeySize(keySize).build()

        generator.init(spec)

        val key = generator.generateKey()

        return key
    }

    private fun loadStoredKey(): SecretKey? {
        // No protection parameter is passed, and a missing alias yields null here.
        val entry = keyStore.getEntry(keyStoreAlias, null)

        // The safe cast also turns entries that are not secret keys into null, so the lazy
        // initializer then generates a key under the same alias.
        return (entry as? KeyStore.SecretKeyEntry)?.secretKey
    }

    private fun encodeBase64(bytes: ByteArray): String {
        val flags = if (
            ObfuscatedStrings.decode(264911406, -144823657, 1954557111, 127890062, byteArrayOf(-54), false).toInt() <= 3
        ) {
            android.util.Base64.NO_WRAP
        } else {
            android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
        }
        return android.util.Base64.encodeToString(bytes, flags)
    }

    private fun decodeBase64(base64: String): ByteArray {
        val flags = if (
            ObfuscatedStrings.decode(264911406, -144823657, 1954557111, 127890062, byteArrayOf(-54), false).toInt() > 1
        ) {
            android.util.Base64.NO_WRAP
        } else {
            android.util.Base64.NO_PADDING
        }
        return android.util.Base64.decode(base64, flags)
    }

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(transformation)
        // Initializing without parameters lets the cipher create the IV that is read on the next
        // line.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        val iv = cipher.iv
        // toByteArray defaults to UTF-8, which matches the String constructor used in decrypt.
        val clearBytes: ByteArray = value.toByteArray()

        val encryptedBytes = cipher.doFinal(clearBytes)

        // The IV is stored in front of the ciphertext
        val encodedBytes = encodeBase64(iv + encryptedBytes)

        return encodedBytes
    }

    fun decrypt(value: String): String {
        val cipher = Cipher.getInstance(transformation)
        val cipherBytes = decodeBase64(value)

        // An input shorter than ivLength makes copyOfRange throw; for a 40-byte decoded input,
        // bytes 0 to 11 are the IV and the other 28 go to doFinal.
        val iv = cipherBytes.copyOfRange(0, ivLength)

        val encryptedBytes = cipherBytes.copyOfRange(ivLength, cipherBytes.size)
        // 128-bit authentication tag
        val spec = GCMParameterSpec(128, iv)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

        val decryptedBytes = cipher.doFinal(encryptedBytes)

        return String(decryptedBytes)
    }

    companion object {
        const val purposes =
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        const val keySize = 256
        /**
         * Byte length of the IV prefix that decrypt strips, which must equal the IV length the
         * cipher produces in encrypt.
         */
        const val ivLength = 12

        @JvmField
        val keyStoreProvider =
            ObfuscatedStrings.decode(byteArrayOf(), -64899306, -1778132455, -1134812810, false)

        @JvmField
        val keyAlgorithm =
            ObfuscatedStrings.decode(-827513460, byteArrayOf(), 1805321690, -865284809, 1730212303, false)

        @JvmField
        val blockMode =
            ObfuscatedStrings.decode(1007151180, -972191690, byteArrayOf(), -122234120, 796214050, false)

        @JvmField
        val encryptionPadding =
            ObfuscatedStrings.decode(-187900039, byteArrayOf(), 1043064776, false)

        @JvmField
        val transformation =
            ObfuscatedStrings.decode(-872644681, -1145453785, byteArrayOf(), false)
    }

}
