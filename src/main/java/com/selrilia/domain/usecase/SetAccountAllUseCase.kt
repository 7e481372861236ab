/*
 * Hands a JSON array string to AccountRepository.setAllAccount as bodyRawJson and returns its
 * result; this call does not suspend.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.repository.AccountRepository

import javax.inject.Inject

class SetAccountAllUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {
    operator fun invoke(bodyRawJson: JsonArrayString) =
        accountRepository.setAllAccount(bodyRawJson = bodyRawJson)
}
