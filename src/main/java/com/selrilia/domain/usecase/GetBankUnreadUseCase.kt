/*
 * Injectable use case whose suspending invoke yields a String, constructed with an
 * InBoxRepository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankUnreadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): String {
        return ""
    }
}
