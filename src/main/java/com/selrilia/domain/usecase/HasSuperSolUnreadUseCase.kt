/*
 * Reports whether unread SuperSol items exist and passes the inbox repository's answer through
 * unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class HasSuperSolUnreadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): Boolean {
        return inBoxRepository.hasSuperSolUnread()
    }
}
