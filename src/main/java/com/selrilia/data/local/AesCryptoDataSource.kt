/*
 * Encrypts text or bytes with AES in CBC mode with PKCS5 padding and returns Base64, and reverses
 * this for decryption. Each call builds a new Cipher through cipher(), which derives the key from
 * the MD5 digest of a fixed constant. Encryption and decryption therefore get the same key and IV
 * without keeping any state. Any failure is logged and returned as an empty string instead of
 * being thrown.
 */
package com.selrilia.data.local

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import timber.log.Timber

class AesCryptoDataSource @Inject constructor() {
    // AES key is the MD5 digest of CID_KEY
    private val secretKeySpec: SecretKeySpec
        get() {
            // MD5 yields 16 bytes, so the resulting key is AES-128.
            val md = MessageDigest.getInstance(KEY_MD5)
            md.update(CID_KEY.toByteArray())
            return SecretKeySpec(md.digest(), KEY_AES)
        }

    // zero IV of one block
    private fun cipher(opMode: Int): Cipher =
        Cipher.getInstance(KEY_AES_CBC_PKCS5PADDING)
            .apply { init(opMode, secretKeySpec, IvParameterSpec(ByteArray(blockSize))) }

    fun aesEncrypt(clearText: String): String = aesEncrypt(clearText.toByteArray())

    fun aesEncrypt(clearText: ByteArray): String {
        return try {
            val encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(clearText)
            // NO_WRAP keeps the Base64 output on one line, with no line breaks or trailing
            // newline.
            String(Base64.encode(encrypted, Base64.NO_WRAP))
        } catch (e: Exception) {
            Timber.e("aesEncrypt() Exception=" + e.message)
            ""
        }.also {
            Timber.d("aesEncrypt() result=$it")
        }
    }

    fun aesDecrypt(cipherText: String): String {
        val encrypted = Base64.decode(cipherText, Base64.DEFAULT)
        return aesDecrypt(encrypted)
    }

    fun aesDecrypt(cipherText: ByteArray): String {
        return try {
            val decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(cipherText)
            // Kotlin decodes these bytes as UTF-8, which matches the UTF-8 bytes that the String
            // overload of aesEncrypt produces.
            String(decrypted)
        } catch (e: Exception) {
            Timber.e("Failed to decrypt. ${e.message}")
            ""
        }
    }

    companion object {
        private const val CID_KEY = "CID_KEY_PLACEHOLDER"
        private const val KEY_MD5 = "MD5"
        private const val KEY_AES = "AES"
        private const val KEY_AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding"
    }
}
