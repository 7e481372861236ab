/*
 * Reports a list of NativeRtnVal entries with a rule id by passing both unchanged to
 * FDSRepository.sendFDSRule, returning nothing to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.repository.FDSRepository

import javax.inject.Inject

/**
 * fds 보고
 */

class SendFDSRuleUseCase @Inject constructor(
    private val fdsRepository: FDSRepository,
) {
    suspend operator fun invoke(
        info: List<NativeRtnVal>,
        ruleId: String,
    ) {
        fdsRepository.sendFDSRule(info, ruleId)
    }
}
