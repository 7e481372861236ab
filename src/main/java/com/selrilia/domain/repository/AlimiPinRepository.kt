/*
 * PIN operations take encrypted PIN strings and return AlimiPinCheckResultModel. A change passes
 * the new PIN twice, and a fail-count-exceeded flag is set and queried through separate suspending
 * calls.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.AlimiPinCheckResultModel

interface AlimiPinRepository {
    fun getAlimiPinChangeRemainDays(): String
    suspend fun checkCurrentPasswordMatch(currentPinEncryptedData: String): AlimiPinCheckResultModel
    suspend fun checkPasswordStrength(currentPinEncryptedData: String, newPinEncryptedData: String): AlimiPinCheckResultModel
    suspend fun changePassword(currentPinEncryptedData: String, newPinFirstEncryptedData: String, newPinSecondEncryptedData: String): AlimiPinCheckResultModel
    suspend fun isFailCountExceed(): Boolean
    suspend fun setFailCountExceed()
}
