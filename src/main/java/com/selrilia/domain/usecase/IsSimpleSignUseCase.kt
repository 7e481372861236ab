/*
 * Returns, without suspending, the SPlus repository's answer to whether simple sign is in use.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

class IsSimpleSignUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository
) {
    operator fun invoke() = sPlusRepository.isSimpleSign()
}
