package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AccountRepository

import javax.inject.Inject

class SetAccountAllUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {
    /**
     * The raw JSON body is forwarded as is, without parsing or validation here.
     */
    fun invoke_O_ecZBo(bodyRawJson: String) =
        accountRepository.setAllAccount_O_ecZBo(bodyRawJson = bodyRawJson)
}
