/*
 * Fetches every other account of the given account type and returns their json text as a
 * synchronous call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AccountRepository
import javax.inject.Inject

class GetOtherAccountAllUseCase @Inject constructor(private val accountRepository: AccountRepository) {
    operator fun invoke(accType: String): String? {
        // Returns null when the repository has no result.
        return accountRepository.getAllOtherAccount(accType)?.json
    }
}
