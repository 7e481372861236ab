package com.selrilia.data.repository

import android.content.Context
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toTranslateKey
import com.selrilia.data.remote.SAuthPinRemoteDataSource
import com.selrilia.data.remote.SAuthRemoteDataSource
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource
import com.selrilia.data.remote.manager.SAuthEndpointClient
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt builds this class, and the context is the application context, so every client built here
 * receives that context rather than a screen-scoped one.
 */
class SAuthRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sAuthRemoteDataSource: SAuthRemoteDataSource,
    private val sAuthPinRemoteDataSource: SAuthPinRemoteDataSource,        // pinSimpleTokenReset, addLoginTypeNotification
    private val se2eRemoteDataSource: SuperSolLanteNiaRemoteDataSource
) : SAuthRepository {

    /**
     * Returns the client's nullable string unchanged and without a DomainResult wrapper, so
     * callers must handle a null themselves.
     */
    override suspend fun setTestSessionData(): String? {
        // This method and the other client-backed methods each create a new client, so no client
        // instance is reused from one repository call to the next.
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        return client.setTestSessionData()
    }

    override suspend fun getRefCode(): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        // The when covers only Success and Failure. On success the string passes through
        // untouched, so a returned code "X" becomes DomainResult.Success("X").
        return when (val result = client.getRefCode()) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * Unlike the other operations, this one does not wrap errors in DomainResult. Any exception
     * from client.checkStatus propagates to the caller, and a normal response is mapped to
     * SAuthStatusModel with toModel.
     */
    override suspend fun checkStatus(): SAuthStatusModel {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        val data = client.checkStatus()
        return data.toModel()
    }

    override suspend fun pinSimpleTokenCancel(custId: String): DomainResult<Unit> {
        return when (val result = sAuthPinRemoteDataSource.pinSimpleTokenReset(custId)) {
            is ApiResult.Success -> DomainResult.Success(Unit)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * As with the cancel method, the caller gets only success or the mapped failure, never a
     * response body.
     */
    override suspend fun addLoginTypeNotification(custId: String, subContent: String): DomainResult<Unit> {
        return when (val result = sAuthPinRemoteDataSource.addLoginTypeNotification(custId, subContent)) {
            is ApiResult.Success -> DomainResult.Success(Unit)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * registerPin and registerPattern differ only in the client method and the name of the first
     * argument. Both return the client's string value as it is.
     */
    override suspend fun registerPin(refCode: String, simpleToken: String): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        return when (val result = client.registerPin(refCode, simpleToken)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun registerPattern(certRef: String, simpleToken: String): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        return when (val result = client.registerPattern(certRef, simpleToken)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * tokenPattern and token go to the client as given, including a null token. Only the two auth
     * types are converted to data form first.
     */
    override suspend fun addAuthType(
        tokenPattern: String,
        type: SAuthTypeModel,
        token: String?,
        baseAuthType: SAuthTypeModel?
    ): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        val data = type.toData()
        // The safe call passes null to the client when no base type is given. When one is given,
        // it is converted the same way as type.
        val baseAuthTypeData = baseAuthType?.toData()
        return when (val result = client.addAuthType(tokenPattern, data, token, baseAuthTypeData)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * sign and shortSign have the same shape: they convert the auth type, pass the token and
     * payload through, and wrap the returned string.
     */
    override suspend fun sign(
        type: SAuthTypeModel,
        simpleToken: String,
        original: String
    ): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        val data = type.toData()
        return when (val result = client.sign(data, simpleToken, original)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun shortSign(
        type: SAuthTypeModel,
        simpleToken: String,
        data: String
    ): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        val typeData = type.toData()
        return when (val result = client.shortSign(typeData, simpleToken, data)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * Revokes one converted auth type, while revokeAll below takes no argument. Both return the
     * client's string.
     */
    override suspend fun revoke(type: SAuthTypeModel): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        val data = type.toData()
        return when (val result = client.revoke(data)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun revokeAll(): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        return when (val result = client.revokeAll()) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * This is not a suspend function, so the caller waits until the client returns its result.
     * Both the translate key and the register flag come from the same type argument.
     */
    override fun translateToSimpleToken(
        type: SimpleTokenTranslateType,
        uniqueValue: String
    ): DomainResult<String> {
        val client = SAuthEndpointClient(context, se2eRemoteDataSource, sAuthRemoteDataSource)
        return when (val result = client.translateToSimpleToken(type.toTranslateKey(), uniqueValue, type.isRegister)) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }
}
