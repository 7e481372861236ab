/*
 * Reduces the repository's version info to its version name only, dropping any other fields that
 * object has.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.CommonRepository

import javax.inject.Inject

class GetAppVersionUseCase @Inject constructor(
    private val commonRepository: CommonRepository
) {

    /**
     * 앱 버전명을 가져옵니다
     */
    operator fun invoke(): String = commonRepository.getAppVersion().versionName

}
