/*
 * Gets an SMS authentication number by suspending on the receiver with the caller's filter
 * strings, then maps its result to the domain model.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.sms.SmsAuthNumberReceiver
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.model.SmsAuthNumberModel
import com.selrilia.domain.repository.SmsRepository
import javax.inject.Inject

class SmsRepositoryImpl @Inject constructor(
    private val smsAuthNumberReceiver: SmsAuthNumberReceiver
): SmsRepository {
    override suspend fun receiveAuthNumber(filterStrings: List<String>): SmsAuthNumberModel {
        // No catch here, so any receiver exception reaches the caller.
        return smsAuthNumberReceiver.receiveAuthNumber(filterStrings).toModel()
    }
}
