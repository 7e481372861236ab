/*
 * Requests a bank message detail from the inbox repository, passing trCode and the request through
 * unchanged; unlike most neighbouring use cases it returns a nullable model rather than a
 * DomainResult.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.BankEtcMsgDetailModel
import com.selrilia.domain.model.BankEtcMsgDetailResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankEtcMsgDetailUseCase @Inject constructor(
    private val inboxRepository: InBoxRepository
) {

    suspend operator fun invoke(
        trCode: String,
        request: BankEtcMsgDetailModel
    ): BankEtcMsgDetailResModel? {
        return inboxRepository.requestBankEtcMsgDetail(trCode, request)
    }
}
