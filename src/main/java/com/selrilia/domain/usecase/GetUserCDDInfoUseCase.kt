/*
 * Reports the user's CDD info flag by reading it synchronously from the user repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.UserRepository
import javax.inject.Inject

class GetUserCDDInfoUseCase @Inject constructor(
    private val repository: UserRepository
) {
    operator fun invoke(): Boolean {
        return repository.getUserCDDInfo()
    }
}
