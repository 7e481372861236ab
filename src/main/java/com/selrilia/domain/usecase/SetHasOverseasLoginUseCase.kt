/*
 * Passes the overseas login value string as-is to MainPopupRepository.setHasOverseasLogin and
 * returns its result; the string is not validated here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository

import javax.inject.Inject

/**
 * 해외 로그인 여부 설정
 */
class SetHasOverseasLoginUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke(value: String) = mainPopupRepository.setHasOverseasLogin(value)
}
