/*
 * Implements the scrap-encryption repository. Both calls return the data source's string result
 * unchanged and add no handling of their own.
 */
package com.selrilia.data.repository

import com.selrilia.data.scrap.ScrapCryptoDataSource
import com.selrilia.domain.repository.ScrapCryptoRepository

import javax.inject.Inject

/**
 * ScrapCryptoRepository 구현체
 * 
 * ScrapCryptoDataSource를 주입받아서 위임하는 방식으로 구현
 */
class ScrapCryptoRepositoryImpl @Inject constructor(
    private val scrapCryptoDataSource: ScrapCryptoDataSource
) : ScrapCryptoRepository {
    
    /**
     * The nullable input is passed through as is, so the data source decides what happens on null.
     */
    override fun encryptBigScrap(eccData: String?): String {
        return scrapCryptoDataSource.encryptBigScrap(eccData)
    }
    
    override fun encryptBigScrapByteArray(plainData: ByteArray): String {
        return scrapCryptoDataSource.encryptBigScrapByteArray(plainData)
    }
}
