/*
 * Declares the session with an external platform: initialize, login, logout, key verification,
 * push count and token, analytics, and status queries. login, verifyKey and the timestamp call
 * return DomainResult. initialize, logout, setResponder, startDetectKillAppService and the flag
 * getters are synchronous.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusAnalyticsModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SPlusModel

interface SPlusRepository {
    fun initialize()
    suspend fun login(loginModel: SPlusLoginModel): DomainResult<Unit>
    fun logout()
    suspend fun verifyKey(value1: String, value2: String): DomainResult<SPlusModel>
    suspend fun sharedPlatformEncryptDefaultAES(byteArray: ByteArray): String
    suspend fun setReceivePush(badgeCount: Int)
    suspend fun getPushCount(): Int
    suspend fun setPushToken(token: String)
    /**
     * Takes Any, so the responder's type is not checked at compile time.
     */
    fun setResponder(responder: Any)
    /**
     * Named as a setter but returns a Boolean, which callers receive and may check.
     */
    suspend fun setVersion(): Boolean
    fun startDetectKillAppService()

    suspend fun setAnalyticsTrigger(model: SPlusAnalyticsModel)

    /**
     * Writes the count that getPushCount reads; setReceivePush also takes an Int badge count.
     */
    suspend fun setPushCount(count: Int)
    fun getLoggedIn(): Boolean
    // for timestamp
    suspend fun getSecondEncWithTimeStamp(): DomainResult<SPlusModel>

    suspend fun getVPNConnection(): String

    /**
     * Read-only flags.
     */
    fun isShowCertPopupDate(): Boolean

    fun isSimpleSign(): Boolean
}
