/*
 * Runs sign-out cleanup as four concurrent jobs on the IO dispatcher and suspends until all of
 * them finish.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class CompleteSignOutUseCase @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val alimiCompatRepository: AlimiCompatRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val revokeAllSAuthUseCase: RevokeAllSAuthUseCase,
    private val appCardInfoClearUseCase: AppCardInfoClearUseCase
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // If any job throws, awaitAll rethrows it and the shared withContext scope cancels the
            // remaining jobs, so cleanup can stop part way through.
            listOf(
                async { logoutUseCase() },
                async { revokeAllSAuthUseCase() },
                async {
                    // These two clears run one after the other within a single job; the other jobs
                    // have no fixed order relative to them or to each other.
                    alimiCompatRepository.clearAll()
                    dataStoreRepository.clearAll()
                },
                async { appCardInfoClearUseCase() }
            ).awaitAll()
        }
    }

}
