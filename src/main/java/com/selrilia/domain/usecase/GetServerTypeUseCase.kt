/*
 * Returns the server type from the common repository synchronously, because invoke is not suspend
 * and needs no coroutine.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.ServerTypeModel
import com.selrilia.domain.repository.CommonRepository
import javax.inject.Inject

class GetServerTypeUseCase @Inject constructor(
    private val commonRepository: CommonRepository
) {

    operator fun invoke(): ServerTypeModel{
        return commonRepository.getServerType()
    }

}
