package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.RegSendPushExceptResponseModel
import com.selrilia.domain.repository.ShinhanCertRepository
import java.util.Date
import javax.inject.Inject

/**
 * Asks the certificate server not to send its push for a certificate use from now on (the app
 * itself asks the user instead).
 */
class RequestSendPushExceptUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository,
) {
    suspend operator fun invoke(): DomainResult<RegSendPushExceptResponseModel> =
        shinhanCertRepository.regSendPushExcept(Date())
}
