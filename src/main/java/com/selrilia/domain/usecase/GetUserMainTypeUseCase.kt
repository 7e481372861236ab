/*
 * Returns the user's main type as the user repository holds it, with no suspension or mapping.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.UserMainType
import com.selrilia.domain.repository.UserRepository
import javax.inject.Inject

class GetUserMainTypeUseCase @Inject constructor(
    private val repository: UserRepository
) {
    operator fun invoke(): UserMainType {
        return repository.getUserMainType()
    }
}
