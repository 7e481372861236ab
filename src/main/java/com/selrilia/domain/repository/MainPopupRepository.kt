/*
 * Declares get and set pairs of String flags used for main-screen popup decisions, plus a Boolean
 * notification check and a synchronous expiry-date check.
 */
package com.selrilia.domain.repository

interface MainPopupRepository {

    suspend fun getNotificationSetting(): String
    suspend fun getReIssueShinhanCert(): String
    suspend fun getReIssueOtp(): String
    suspend fun isOnNotificationSetting(): Boolean
    suspend fun setNotificationSetting(value: String)

    suspend fun getHasOverseasLogin(): String
    suspend fun setHasOverseasLogin(value: String)

    suspend fun getCddEdd(): String
    suspend fun setCddEdd(value: String)

    suspend fun setReIssueOtp(value: String)
    suspend fun setReIssueShinhanCert(value: String)

    /**
     * The only non-suspend member here. It takes the date as a String, so callers pass it in the
     * format the implementation parses.
     */
    fun checkExpired(expiredDate: String)  :Boolean

    suspend fun getSuperSolNotificationSetting(): String

    suspend fun setSuperSolNotificationSetting(value: String)

}
