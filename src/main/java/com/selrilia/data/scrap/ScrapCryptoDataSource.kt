/*
 * Injectable wrapper over BigScrapApi's static encrypt for string and byte-array input; a null
 * string returns an empty string without calling the library.
 */
package com.selrilia.data.scrap

import com.garvarel.bigcore.BigScrapApi
import javax.inject.Inject

class ScrapCryptoDataSource @Inject constructor() {

    fun encryptBigScrap(eccData: String?): String {
        if (eccData == null) return ""
        return BigScrapApi.encrypt(eccData)
    }

    fun encryptBigScrapByteArray(plainData: ByteArray): String {
        return BigScrapApi.encrypt(plainData)
    }
}
