/*
 * Checks synchronously, through the common repository, whether the app with the given package name
 * is available.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.CommonRepository
import javax.inject.Inject

class IsAvailableAppUseCase @Inject constructor(
    private val commonRepository: CommonRepository
) {
    operator fun invoke(packageName: String): Boolean {
        return commonRepository.isAvailableApp(packageName)
    }
}
