package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType

/**
 * Simple authentication (SAuth) server: credential registration, signing and revocation. A
 * unique value is first translated into a simple token, which the other calls take.
 */
interface SAuthRepository {
    suspend fun setTestSessionData(): String?
    suspend fun getRefCode(): DomainResult<String>
    suspend fun checkStatus(): SAuthStatusModel
    suspend fun pinSimpleTokenCancel(custId: String): DomainResult<Unit>
    suspend fun addLoginTypeNotification(custId: String, subContent: String): DomainResult<Unit>
    suspend fun registerPin(refCode: String, simpleToken: String): DomainResult<String>
    suspend fun registerPattern(certRef: String, simpleToken: String): DomainResult<String>

    /**
     * Adds a credential of type, proven by the token of tokenPattern; baseAuthType names the type
     * of that proving token when it is not the pattern. token is null for AUTO, which has no
     * unique value of its own.
     */
    suspend fun addAuthType(
        tokenPattern: String,
        type: SAuthTypeModel,
        token: String?,
        baseAuthType: SAuthTypeModel? = null
    ): DomainResult<String>

    suspend fun sign(type: SAuthTypeModel, simpleToken: String, original: String): DomainResult<String>
    suspend fun shortSign(type: SAuthTypeModel, simpleToken: String, data: String): DomainResult<String>
    suspend fun revoke(type: SAuthTypeModel): DomainResult<String>
    suspend fun revokeAll(): DomainResult<String>
    fun translateToSimpleToken(type: SimpleTokenTranslateType, uniqueValue: String): DomainResult<String>
}
