package com.selrilia.data.local.legacyutil

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import timber.log.Timber

/**
 * Whether the Android keystore keeps its keys in secure hardware (TEE), checked with a throwaway key.
 */
object TrustZoneUtil {
    private const val KEYSTORE = "AndroidKeyStore"
    private const val ALIAS = "trustZoneCheckKey"

    fun isSupportSecureHardware(): Boolean = try {
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE).apply {
            initialize(KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN).setDigests(KeyProperties.DIGEST_SHA256).build())
        }.generateKeyPair()
        val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        val privateKey = keyStore.getKey(ALIAS, null) as PrivateKey
        val keyInfo = KeyFactory.getInstance(privateKey.algorithm, KEYSTORE).getKeySpec(privateKey, KeyInfo::class.java)
        keyStore.deleteEntry(ALIAS)
        @Suppress("DEPRECATION")
        keyInfo.isInsideSecureHardware
    } catch (e: Exception) {
        Timber.e(e, "Failed to check secure hardware.")
        false
    }
}
