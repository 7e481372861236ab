/*
 * Saves whether the pattern is hidden via LoginRepository.setHidePattern and returns that suspend
 * call's result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository

import javax.inject.Inject

/**
 * 패턴 숨김 여부를 설정
 */
class SetHidePatternUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(isHide: Boolean) = loginRepository.setHidePattern(isHide)
}
