/*
 * Produces a SHA-256 digest of a string's UTF-8 bytes for OTP use, logging the input and the
 * result size.
 */
package com.selrilia.data.mobileotp

import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MobileOTPCommon {
    private const val TAG = "MobileOTPCommon"
    private const val ALGORITHM_SHA_256 = "SHA-256"
    const val BANK_SITE_CODE_FOR_ONLY_GEN = "01088"

    fun getOTPSHA256(data: String): ByteArray {
        Timber.d("getOTPSHA256() : data=$data")

        // Empty input and any hashing failure both return 32 zero bytes, matching the SHA-256
        // digest length, so callers always receive 32 bytes.
        if (data.isEmpty()) {
            return ByteArray(32)
        }

        return try {
            MessageDigest.getInstance(ALGORITHM_SHA_256).run {
                this.digest(data.toByteArray())
            }
        } catch (e: NoSuchAlgorithmException) {
            Timber.e("getOTPSHA256() : NameNotFoundException ${e.message}")
            ByteArray(32)
        } catch (e: Exception) {
            Timber.e("getOTPSHA256() : Exception ${e.message}")
            ByteArray(32)
        }.also {
            Timber.e("getOTPSHA256() : result=${it.size}")
        }
    }
}
