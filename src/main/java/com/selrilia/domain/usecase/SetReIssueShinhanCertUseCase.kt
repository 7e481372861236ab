/*
 * Hands a certificate reissue string to the main popup repository, returning that suspending
 * call's result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository
import javax.inject.Inject

class SetReIssueShinhanCertUseCase @Inject constructor(private val mainPopupRepository: MainPopupRepository) {
    suspend operator fun invoke(value: String) =
        mainPopupRepository.setReIssueShinhanCert(value)
}
