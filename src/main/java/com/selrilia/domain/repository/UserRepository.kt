/*
 * Provides the user's main type, a CDD flag, and an encrypted RRN wrapped in DomainResult.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.UserMainType

interface UserRepository {
    fun getUserMainType(): UserMainType
    fun getUserCDDInfo(): Boolean
    suspend fun getEncryptedRrn(): DomainResult<String>
}
