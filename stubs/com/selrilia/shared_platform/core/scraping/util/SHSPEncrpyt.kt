/*
 * Stand-in for SHSPEncrpyt, the text cipher of the shared platform's scraping SDK (not in the tree, served by no
 * registry). The SDK's own cipher and key are not in the code: this stand-in encrypts with AES-GCM under a key made
 * from the key the caller hands (SHA-256 of it), or, where the call hands none ("null"), under one key of its own
 * made at its first use. The text is Base64 of the nonce and the sealed value; decrypt opens text made under its own
 * key and refuses any other. Only the members that the app calls (the crypto data source, the secure-key bridges and
 * the outlined call table).
 */
package com.selrilia.shared_platform.core.scraping.util

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object SHSPEncrpyt {
    private const val NONCE_BYTES = 12
    private const val TAG_BITS = 128

    private val ownKey: SecretKey by lazy { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }

    private fun keyOf(key: String?): SecretKey =
        if (key == null || key.isEmpty() || key == "null") ownKey
        else SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    /** [value] encrypted under [key] (none: the stand-in's own), as Base64 text. */
    @JvmStatic
    fun encrypt(key: String?, value: String): String {
        val nonce = ByteArray(NONCE_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), GCMParameterSpec(TAG_BITS, nonce))
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(value.toByteArray(Charsets.UTF_8)))
    }

    /** [value] that [encrypt] made under the stand-in's own key, decrypted; any other text throws. */
    @JvmStatic
    fun decrypt(value: String): String {
        val sealed = Base64.getDecoder().decode(value)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, ownKey, GCMParameterSpec(TAG_BITS, sealed, 0, NONCE_BYTES))
        return String(cipher.doFinal(sealed, NONCE_BYTES, sealed.size - NONCE_BYTES), Charsets.UTF_8)
    }
}
