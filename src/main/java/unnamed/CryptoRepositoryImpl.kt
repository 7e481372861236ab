/*
 * Implements the crypto repository: client-side decryption and payload building go to
 * ProxyGateway, while the second encryption step calls the remote data source and translates its
 * ApiResult into a DomainResult.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.SPlusRemoteDataSource
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.repository.SPlusCryptoRepository
import javax.inject.Inject

internal class CryptoRepositoryImpl @Inject constructor(
    private val clientCrypto: ProxyGateway,
    private val apiService: SPlusRemoteDataSource,
) : SPlusCryptoRepository {
    /**
     * Handled locally by the gateway with no result wrapping, so gateway exceptions reach the
     * caller.
     */
    override fun decryptForClient(encData: String): String {
      return clientCrypto.resolveLabel(encData)
    }

    override suspend fun encryptFor2nd(encData: String): DomainResult<SPlusModel> {
        return when (val result = apiService.getSecondEnc(encData)) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> {
                DomainResult.Failure(result.cause.toDomainError())
            }
        }
    }

    override suspend fun encryptForClient(plainData: ByteArray): String {
      return clientCrypto.buildPayload(plainData)
    }
}
