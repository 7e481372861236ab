/*
 * Declares push token handling: reading the plain or encrypted token, per-area token and
 * registration-info requests for card, life and invest, a token-change flag, and push-received
 * reporting.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.PushTokenModel

interface PushRepository {
    // 푸시 토큰
    suspend fun getInvestPushTokenEncrypt(): String
    /**
     * Nullable, unlike getInvestPushTokenEncrypt, so callers must handle a missing token.
     */
    suspend fun getPushToken(): String?
    suspend fun getInvestPushTokenDecrypt(encStr: String): String?
    suspend fun getEncryptedPushToken(): String?
    suspend fun requestPushTokenCard(tokenModel: PushTokenModel): Boolean
    suspend fun requestPushTokenLife(tokenModel: PushTokenModel): Boolean
    suspend fun requestPushTokenInvest(tokenModel: PushTokenModel): Boolean
    suspend fun requestRegInfoCard(): Boolean
    suspend fun requestRegInfoInvest(): Boolean
    /**
     * The only registration-info call with a parameter, a nullable ciNo; the card and invest
     * variants take none.
     */
    suspend fun requestRegInfoLife(ciNo: String?): Boolean
    suspend fun setChangeDevicePushToken(changed: Boolean)
    /**
     * Reads the flag written by setChangeDevicePushToken.
     */
    suspend fun isChangedPushToken(): Boolean
    suspend fun requestSafeOnPush(messageId:String)
    suspend fun requestPushReceived(type: String, key: String)
}
