/*
 * Passes the CddEdd value string as-is to MainPopupRepository.setCddEdd; no parsing or checking of
 * the string happens here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository

import javax.inject.Inject

/**
 * CddEdd 필요 / 불필요
 */
class SetCddEddUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {
    suspend operator fun invoke(value: String) = mainPopupRepository.setCddEdd(value)
}
