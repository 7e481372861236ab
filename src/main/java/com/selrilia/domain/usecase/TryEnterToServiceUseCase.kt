package com.selrilia.domain.usecase

import com.selrilia.domain.model.ServiceEntranceResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.repository.ServiceEntranceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Asks the entrance queue to let the user into a service: Success, Wait (with the remaining time
 * and people ahead) until it is the user's turn, or Block with a notice.
 */
class TryEnterToServiceUseCase @Inject constructor(
    private val repository: ServiceEntranceRepository,
) {
    operator fun invoke(ticket: ServiceEntranceTicket): Flow<ServiceEntranceResultModel> =
        repository.tryEnterToService(ticket)
}
