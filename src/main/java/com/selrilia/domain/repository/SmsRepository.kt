/*
 * Declares one suspend call that receives an SMS auth number using the given filter strings and
 * returns it as SmsAuthNumberModel.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.SmsAuthNumberModel

interface SmsRepository {
    suspend fun receiveAuthNumber(filterStrings: List<String>): SmsAuthNumberModel
}
