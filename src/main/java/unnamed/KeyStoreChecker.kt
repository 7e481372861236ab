/*
 * Reports whether the private key stored under one key store alias is held in secure hardware.
 * hasHardwareKey runs the flow. First, loadPrivateKey opens a key store whose type comes from
 * StringDecoder, loads it, looks up an entry by an alias also from StringDecoder, and extracts the
 * private key, all through ReflectiveInvoker calls built from argument arrays. Next,
 * isKeyHardwareBacked asks a KeyFactory for the key's KeyInfo and reads either the hardware flag
 * or the security level, depending on the Android release. A missing key or any exception leads to
 * a fallback expression rather than an error reaching the caller.
 */
package unnamed

import android.os.Build
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey

/**
 * Checks whether the app's key store entry is backed by secure hardware.
 */
object KeyStoreChecker {

        /**
         * Returns isKeyHardwareBacked's answer when a key is found. When loadPrivateKey yields
         * null or a step throws, the result comes from comparing a StringDecoder value with 1, and
         * that expression is identical on both paths.
         */
        fun hasHardwareKey(): Boolean {
                return try {
                        val privateKey = loadPrivateKey()
                                ?: return StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1
                        isKeyHardwareBacked(privateKey)
                } catch (e: Exception) {
                        // Exceptions thrown while loading or inspecting the key all end up here,
                        // so callers get a Boolean instead of an exception.
                        StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1
                }
        }

        /**
         * Runs the calls named getInstance, load, getEntry and getPrivateKey in that order,
         * because the key store has to be loaded before entries can be read. Each call's argument
         * array gets its size and slot indexes from StringDecoder comparisons.
         */
        private fun loadPrivateKey(): PrivateKey? {
                val storeType = StringDecoder.unseal(-1324415963, 1104803223, 1100975740, 648501464, byteArrayOf(), false)
                val instanceArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unscramble(192899099, 493964139, -1525389497, byteArrayOf(61), false).toInt() > 0) 1 else 0
                )
                // If the computed index falls outside the array sized above, this assignment
                // throws ArrayIndexOutOfBoundsException, and hasHardwareKey catches it.
                instanceArgs[if (StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1) 1 else 0] = storeType
                val ks = ReflectiveInvoker.invokeByCode(
                        null, ReflectiveInvoker.callKeyStoreGetInstance, instanceArgs
                ) as KeyStore
                val loadArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unscramble(192899099, 493964139, -1525389497, byteArrayOf(61), false).toInt() > 0) 1 else 0
                )
                // The single load argument is null.
                loadArgs[if (StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1) 1 else 0] = null
                ReflectiveInvoker.invokeByCode(
                        ks, ReflectiveInvoker.callKeyStoreLoad, loadArgs
                )
                val keyAlias = StringDecoder.unpack(-50928054, -1932373429, 1786538023, byteArrayOf(), -1610105078, false)
                val entryArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unveil(2141037869, byteArrayOf(28), -1881313303, 1279082049, 1257138819, false).toInt() > 1) 2 else 1
                )
                entryArgs[if (StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1) 1 else 0] = keyAlias
                // The remaining slot holds null, which getEntry receives as its protection
                // parameter.
                entryArgs[if (StringDecoder.unscramble(192899099, 493964139, -1525389497, byteArrayOf(61), false).toInt() > 0) 1 else 0] = null
                val entry = ReflectiveInvoker.invokeByCode(
                        ks, ReflectiveInvoker.callKeyStoreGetEntry, entryArgs
                ) as KeyStore.Entry?
                val checkMessage = StringDecoder.restore(2142180268, 178930737, byteArrayOf(), 1763677140, 157004435, false)
                val checkArgs = arrayOfNulls<Any>(
                        if (StringDecoder.unveil(2141037869, byteArrayOf(28), -1881313303, 1279082049, 1257138819, false).toInt() <= 1) 1 else 2
                )
                checkArgs[if (StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1) 1 else 0] = entry
                checkArgs[if (StringDecoder.unscramble(192899099, 493964139, -1525389497, byteArrayOf(61), false).toInt() <= 0) 0 else 1] = checkMessage
                // The entry and checkMessage go through the dispatched not-null check before the
                // cast below. An entry of a kind other than PrivateKeyEntry makes that cast throw
                // ClassCastException.
                StaticDispatcher.dispatch(null, StaticDispatcher.callCheckNotNullWithMessage, checkArgs)
                // getPrivateKey takes no arguments, so an empty array is passed.
                return ReflectiveInvoker.invokeByCode(
                        entry as KeyStore.PrivateKeyEntry?, ReflectiveInvoker.callGetPrivateKey, arrayOf<Any?>()
                ) as PrivateKey?
        }

        /**
         * isInsideSecureHardware is deprecated, and the pre-Android 12 branch still reads it.
         */
        @Suppress("DEPRECATION")
        private fun isKeyHardwareBacked(key: PrivateKey): Boolean {
                try {
                        // The provider name comes from the same StringDecoder.unseal arguments
                        // that gave loadPrivateKey its key store type. The algorithm is taken from
                        // the key itself.
                        val factory = KeyFactory.getInstance(
                                key.algorithm,
                                StringDecoder.unseal(-1324415963, 1104803223, 1100975740, 648501464, byteArrayOf(), false)
                        )
                        // Asking for a KeyInfo spec exposes the key's hardware properties. If the
                        // factory cannot describe the key, this throws and the catch below handles
                        // it.
                        val keyInfo = factory.getKeySpec(key, KeyInfo::class.java)
                        // securityLevel exists only from Android 12 (S), so older releases return
                        // the boolean flag directly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                return keyInfo.isInsideSecureHardware
                        }
                        val securityLevel = keyInfo.securityLevel
                        // A trusted environment or StrongBox level takes the else branch, and any
                        // other level, such as software, takes the first. Each branch yields a
                        // StringDecoder comparison, and true returns true immediately.
                        if (if (securityLevel != KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT &&
                                        securityLevel != KeyProperties.SECURITY_LEVEL_STRONGBOX
                                ) {
                                        StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1
                                } else {
                                        StringDecoder.unscramble(192899099, 493964139, -1525389497, byteArrayOf(61), false).toInt() > 0
                                }
                        ) {
                                return true
                        }
                } catch (e: Exception) {
                        // After a factory or spec failure, this comparison decides between true
                        // and falling through to false.
                        if (StringDecoder.unscramble(6615551, -461528264, 1678604857, byteArrayOf(0), false).toInt() > 1) {
                                return true
                        }
                }
                // Reached when neither check returned true.
                return false
        }
}
