/*
 * Fetches the user's encrypted Rrn and converts the repository's DomainResult into this class's
 * own Output type.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.UserRepository
import javax.inject.Inject

class GetUserEncryptedRrnUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * Success carries the encrypted string, and Failure carries the repository's error unchanged.
     */
    sealed class Output {
        data class Success(val encryptedRrn: String) : Output()
        data class Failure(val exception: java.lang.Exception) : Output()
    }

    suspend operator fun invoke(): Output {
        return when(val result = userRepository.getEncryptedRrn()) {
            is DomainResult.Success -> Output.Success(result.data)
            is DomainResult.Failure -> Output.Failure(result.error)
        }
    }
}
