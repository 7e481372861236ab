package unnamed

import android.content.Context
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toTranslateKey
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

/**
 * The class holds no mutable state of its own, so each call depends only on the injected sources
 * and the per-call service. The application-scoped context can outlive any single screen.
 */
class SAuthRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionDataSource: SessionDataSource,
    private val notifySource: SolAuthService,
    private val tokenSource: TokenDataSource
) : SAuthRepository {

    /**
     * The reference code is the success payload of fetchTokenResult. A Failure carries no data,
     * only its error mapped to a domain error.
     */
    override suspend fun getRefCode(): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        return when (val apiResult = service.fetchTokenResult()) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * The service status is converted with toModel and returned directly, so any failure surfaces
     * through whatever that model represents rather than as DomainResult.Failure.
     */
    override suspend fun checkStatus(): SAuthStatusModel{
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        return service.checkStatus().toModel()
    }

    /**
     * refCode and simpleToken are forwarded unchanged. The service's success string becomes the
     * domain result.
     */
    override suspend fun registerPin(refCode: String, simpleToken: String): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        return when (val apiResult = service.registerPin(refCode, simpleToken)) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Mirrors registerPin, but sends a certificate reference instead of a reference code.
     */
    override suspend fun registerPattern(certRef: String, simpleToken: String): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        return when (val apiResult = service.registerPattern(certRef, simpleToken)) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Goes through notifySource rather than NsaTokenService. Any success payload is dropped and
     * reported as Unit, so callers learn only whether the cancel succeeded.
     */
    override suspend fun pinSimpleTokenCancel(custId: String): DomainResult<Unit> =
        when (val apiResult = notifySource.cancelSimpleToken(custId)) {
            is ApiResult.Success -> DomainResult.Success(Unit)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }

    /**
     * Uses the same pattern as the cancel call: success becomes Unit, and failure keeps only the
     * mapped error.
     */
    override suspend fun addLoginTypeNotification(custId: String, subContent: String): DomainResult<Unit> =
        when (val apiResult = notifySource.addLoginTypeNotification(custId, subContent)) {
            is ApiResult.Success -> DomainResult.Success(Unit)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }

    /**
     * baseAuthType is optional. A null value stays null through the safe call, and only a present
     * model is converted with toData. Named arguments keep the forwarded values matched even
     * though their order differs from this signature.
     */
    override suspend fun addAuthType(
        tokenPattern: String,
        type: SAuthTypeModel,
        token:String,
        baseAuthType: SAuthTypeModel?
    ): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.addAuthType(
            authType = type.toData(),
            baseAuthType = baseAuthType?.toData(),
            tokenPattern = tokenPattern,
            token = token
        )
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * The domain type is converted with toData before the revoke request, and the service's
     * success string is returned.
     */
    override suspend fun revoke(type: SAuthTypeModel): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.revoke(type.toData())
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Signs the given original content for the chosen auth type using the simple token. The
     * signature string, or a mapped error, comes back.
     */
    override suspend fun sign(type: SAuthTypeModel, simpleToken: String, original: String): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.sign(type.toData(), simpleToken, original)
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Returns the raw string from fetchToken with no DomainResult wrapping, unlike getRefCode,
     * which uses fetchTokenResult.
     */
    override suspend fun setTestSessionData(): String{
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        return service.fetchToken()
    }

    /**
     * Takes no type, unlike revoke. The whole request is left to the service.
     */
    override suspend fun revokeAll(): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.revokeAll()
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Same flow as sign, with data in place of original.
     */
    override suspend fun shortSign(
        type: SAuthTypeModel,
        simpleToken: String,
        data: String
    ): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.shortSign(type.toData(), simpleToken, data)
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }

    /**
     * Not suspending, so the service's translateKey runs directly on the caller's thread. The
     * encryption flag comes from the translate type itself, so callers cannot set it separately.
     */
    override fun translateToSimpleToken(
        type: SimpleTokenTranslateType,
        uniqueValue: String
    ): DomainResult<String> {
        val service = NsaTokenService(context, tokenSource, sessionDataSource)
        val apiResult = service.translateKey(type.toTranslateKey(), uniqueValue, type.isEncrypted)
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.data)
            is ApiResult.Failure -> DomainResult.Failure(apiResult.error.toDomainError())
        }
    }
}
