/*
 * Joins a local crypto data source with a remote one. Encryption and decryption on the client pass
 * straight through to SPlusCryptoDataSource. The second encryption step goes to the server, and
 * its reply becomes either an SPlusModel or a domain error.
 */
package com.selrilia.data.repository

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.SPlusRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.sharedplatform.SPlusCryptoDataSource
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.repository.SPlusCryptoRepository
import javax.inject.Inject

/**
 * SPlus 암·복호화 및 API 호출을 위한 Repository 구현체.
 *
 * - 2차 암호화는 클라이언트/서버 간 통신으로 처리.
 */
class SPlusCryptoRepositoryImpl @Inject constructor(
    private val cryptoDataSource: SPlusCryptoDataSource,
    private val remoteDataSource: SPlusRemoteDataSource,
) : SPlusCryptoRepository {

    override suspend fun encryptForClient(plainData: ByteArray): String {
        return cryptoDataSource.encryptValue(plainData)
    }

    /**
     * The already-encrypted string goes to the server. A Success is mapped with toModel, and a
     * Failure becomes DomainResult.Failure.
     */
    override suspend fun encryptFor2nd(encData: String): DomainResult<SPlusModel> {
        return when (val result = remoteDataSource.getSecondEnc(encData)) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * This method is not suspend, so it runs synchronously on the caller's thread. Whatever the
     * data source returns or throws reaches the caller unchanged.
     */
    override fun decryptForClient(encData: String): String {
        return cryptoDataSource.decryptValue(encData)
    }
}
