/*
 * Starts a virus scan through SecurityRepository, suspending until the repository call returns.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject

class ScanVirusUseCase @Inject constructor(
    private val repository: SecurityRepository,
) {

    suspend operator fun invoke() {
        repository.scanVirus()
    }
}
