/*
 * Declares one call that returns a Flow of results for entering a service with a ticket; callers
 * collect the Flow to receive them.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.ServiceEntranceResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import kotlinx.coroutines.flow.Flow

interface ServiceEntranceRepository {
    fun tryEnterToService(
        ticket: ServiceEntranceTicket
    ): Flow<ServiceEntranceResultModel>
}
