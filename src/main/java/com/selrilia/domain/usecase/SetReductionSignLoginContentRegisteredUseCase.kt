/*
 * Records whether the reduction sign login content is registered by delegating the flag to the
 * reduction sign repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

class SetReductionSignLoginContentRegisteredUseCase @Inject constructor(private val repository: ReductionSignRepository) {
    /**
     * Does not suspend and passes registered through unchanged.
     */
    operator fun invoke(registered : Boolean){
        repository.setReductionSignLoginContentRegistered(registered = registered)
    }
}
