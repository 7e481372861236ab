/*
 * Returns the preloading URL string from the intro repository in a plain, non-suspending call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.IntroRepository
import javax.inject.Inject

class GetShSignPreLoadingUrlUseCase @Inject constructor(
    private val introRepository: IntroRepository
) {
    operator fun invoke(): String {
        return introRepository.getShsignPreLoadingUrl()
    }
}
