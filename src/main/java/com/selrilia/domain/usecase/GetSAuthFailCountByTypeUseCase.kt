/*
 * Looks up one authentication type's failure count from a fresh repository status check on every
 * call. An Error status returns the sentinel -1. Enabled and Disabled both return the count field
 * that matches the requested type.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class GetSAuthFailCountByTypeUseCase @Inject constructor(
    private val repository: SAuthRepository
) {
    suspend operator fun invoke(type: SAuthTypeModel): Int {
        // This when has no else branch, so a new SAuthStatusModel subtype will not compile until
        // it is handled here.
        return when (val data = repository.checkStatus()) {
            is SAuthStatusModel.Error -> -1
            is SAuthStatusModel.Enabled -> {
                when (type) {
                    SAuthTypeModel.PATTERN -> data.patternStatus.count
                    SAuthTypeModel.PIN -> data.pinStatus.count
                    SAuthTypeModel.BIO -> data.bioStatus.count
                    SAuthTypeModel.AUTO -> data.autoStatus.count
                }
            }
            is SAuthStatusModel.Disabled -> {
                // Disabled still carries all four per-type statuses, so a disabled state reports
                // its stored counts rather than -1.
                when (type) {
                    SAuthTypeModel.PATTERN -> data.patternStatus.count
                    SAuthTypeModel.PIN -> data.pinStatus.count
                    SAuthTypeModel.BIO -> data.bioStatus.count
                    SAuthTypeModel.AUTO -> data.autoStatus.count
                }
            }
        }
    }
}
