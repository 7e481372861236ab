/*
 * Records an error-info string through SystemErrorInfoRepository; because invoke suspends, callers
 * must call it from a coroutine.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SystemErrorInfoRepository

import javax.inject.Inject

class SetSystemErrorInfoUseCase @Inject constructor(private val systemErrorInfoRepository: SystemErrorInfoRepository) {

    suspend operator fun invoke(errorInfo: String){
        systemErrorInfoRepository.setSystemErrorInfo(errorInfo)
    }
}
