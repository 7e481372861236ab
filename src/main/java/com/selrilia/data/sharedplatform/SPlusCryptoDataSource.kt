/*
 * encryptValue Base64-encodes the bytes with Base64.DEFAULT, which inserts line breaks, then
 * encrypts that text via SHSPEncrpyt, while decryptValue hands the ciphertext straight to
 * SHSPEncrpyt.decrypt.
 */
package com.selrilia.data.sharedplatform

import android.util.Base64
import com.selrilia.shared_platform.core.scraping.util.SHSPEncrpyt
import javax.inject.Inject

class SPlusCryptoDataSource @Inject constructor() {
    // 데이터 암호화
    fun encryptValue(plainText: ByteArray): String {
        val strValue = Base64.encodeToString(plainText, Base64.DEFAULT)
        return SHSPEncrpyt.encrypt("null", strValue)
    }

    // 데이터 복호화
    fun decryptValue(encData: String): String {
        return SHSPEncrpyt.decrypt(encData)
    }
}
