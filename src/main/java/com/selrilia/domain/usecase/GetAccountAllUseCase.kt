package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AccountRepository

import javax.inject.Inject

class GetAccountAllUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * Not suspending, so the repository call runs on the caller's thread.
     */
    fun invoke_L60KSBM(): String = accountRepository.getAllAccount_L60KSBM()

}
