package com.selrilia.domain.usecase

import com.selrilia.domain.model.SmsAuthNumberModel
import com.selrilia.domain.repository.SmsRepository
import javax.inject.Inject

/**
 * Waits for the SMS that carries an authentication number; only messages that hold one of
 * filterStrings count.
 */
class ReceiveSmsAuthNumberUseCase @Inject constructor(
    private val smsRepository: SmsRepository,
) {
    suspend operator fun invoke(filterStrings: List<String>): SmsAuthNumberModel =
        smsRepository.receiveAuthNumber(filterStrings)
}
