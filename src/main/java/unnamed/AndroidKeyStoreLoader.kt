/*
 * Builds a KeyStore whose type comes from a decoded string, loads it with null parameters, and
 * returns it.
 */
package unnamed

import java.security.KeyStore

internal object AndroidKeyStoreLoader : () -> KeyStore {
    override fun invoke(): KeyStore {
        val keyStore = KeyStore.getInstance(
            ObfuscatedStrings.decode(-372898383, byteArrayOf(), -661567288, -982345768, false)
        )
        keyStore.load(null)

        return keyStore
    }
}
