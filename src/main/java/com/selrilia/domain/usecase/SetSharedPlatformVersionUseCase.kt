/*
 * Asks the SPlus repository to set the version and turns its Boolean outcome into an
 * SPlusSetVersionModel.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SPlusSetVersionModel
import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

class SetSharedPlatformVersionUseCase @Inject constructor(private val sPlusRepository: SPlusRepository) {
    /**
     * true maps to Success and false to Failure; exceptions from setVersion propagate uncaught.
     */
    suspend operator fun invoke(): SPlusSetVersionModel = if(sPlusRepository.setVersion()) {
        SPlusSetVersionModel.Success
    } else {
        SPlusSetVersionModel.Failure
    }
}
