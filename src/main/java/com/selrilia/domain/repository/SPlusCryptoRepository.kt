/*
 * Declares client crypto calls. decryptForClient is synchronous, and only encryptFor2nd wraps its
 * result in DomainResult.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusModel

interface SPlusCryptoRepository {
    fun decryptForClient(encData: String): String
    suspend fun encryptFor2nd(encData: String): DomainResult<SPlusModel>
    suspend fun encryptForClient(plainData: ByteArray): String
}
