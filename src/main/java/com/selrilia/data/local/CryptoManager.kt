/*
 * Encrypts and decrypts strings with an AES-256 GCM key held in the Android Keystore under the
 * given alias, creating the key on first use if none is stored. Encrypt emits Base64 of the
 * 12-byte IV followed by ciphertext and tag, and decrypt splits that same layout back apart, so
 * text can only be decrypted by an instance using the same alias.
 */
package com.selrilia.data.local

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptoManager(private val keyStoreAlias: String) {
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(KEYSTORE).apply { load(null) }
    }
    private val secretKey: SecretKey by lazy {
        getStoredSecretKey() ?: generateSecretKey()
    }

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher generates a fresh one on each call; it has to be read
        // back here and stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val cipherBytes = cipher.doFinal(plainText.toByteArray())
        // For a 5-byte plaintext: 12 IV bytes + 5 cipher bytes + 16 tag bytes = 33 bytes, which
        // Base64 encodes to 44 characters without line breaks.
        return (iv + cipherBytes).encodeBase64()
    }

    fun decrypt(encryptedText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val bytes = encryptedText.decodeBase64()
        // Input shorter than 12 bytes fails here, and a different key or altered bytes fail in
        // doFinal with a tag check error.
        val (iv, cipherBytes) = bytes.copyOfRange(0, IV_SIZE) to
                bytes.copyOfRange(IV_SIZE, bytes.size)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        val decryptedBytes = cipher.doFinal(cipherBytes)
        return String(decryptedBytes)
    }

    private fun generateSecretKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(ALGORITHM, KEYSTORE)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(keyStoreAlias, PURPOSE)
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setKeySize(SECRET_KEY_SIZE)
                .build()
        )
        return keyGenerator.generateKey()
    }

    private fun getStoredSecretKey(): SecretKey? {
        val secretKeyEntry = keyStore.getEntry(keyStoreAlias, null) as? KeyStore.SecretKeyEntry
        return secretKeyEntry?.secretKey
    }

    private fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)
    private fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
        private const val PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
        private const val PURPOSE = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        private const val SECRET_KEY_SIZE = 256
        private const val IV_SIZE = 12
    }
}
