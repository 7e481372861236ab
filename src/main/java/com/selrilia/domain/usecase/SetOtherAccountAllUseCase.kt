/*
 * Stores all other accounts of one account type through the account repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.repository.AccountRepository
import javax.inject.Inject

class SetOtherAccountAllUseCase @Inject constructor(private val accountRepository: AccountRepository) {

    /**
     * Wraps the raw string in JsonArrayString before it reaches the repository, and returns the
     * repository's result as is.
     */
    operator fun invoke(accType: String, jsonArrayString: String) =
        accountRepository.setAllOtherAccount(accType, JsonArrayString(jsonArrayString))

}
