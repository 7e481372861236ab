/*
 * Declares cert authentication calls. PIN verification and simple-token register and unregister
 * return DomainResult<PinAuthResponseModel>. Biometric and pattern registration state, the pattern
 * fail count and the linked cert sequence number are read and written through suspend getters and
 * setters.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.model.RegSendPushExceptResponseModel
import com.selrilia.domain.model.SAuthTypeModel
import java.util.Date

interface ShinhanCertRepository{

    suspend fun verifyAuthPin(
        certNo: String, deviceId: String, cusNo: String, encryptedData: String
    ): DomainResult<PinAuthResponseModel>

    /**
     * Takes an authDcd string, whereas registerSimpleToken takes a typed SAuthTypeModel plus the
     * token itself.
     */
    suspend fun unregisterSimpleToken(
        pinEncrypted: String, channelDcd: String,
        authDcd: String, certSeqNo: String
    ): DomainResult<PinAuthResponseModel>

    suspend fun getAuthBioRegisterStatus(): Boolean

    suspend fun setAuthBioRegisterStatus(isRegistered: Boolean)

    /**
     * Single-argument overload; the overload below also takes a nullable cert sequence number.
     */
    suspend fun setShinhanCertPatternEnabled(isEnabled: Boolean)

    suspend fun getShinhanCertPatternEnabled(): Boolean

    suspend fun getShinhanCertPatternFailCount(): Int

    /**
     * Paired with the fail count getter, so callers read, change and write the count themselves.
     */
    suspend fun setShinhanCertPatternFailCount(failCount: Int)

    suspend fun registerSimpleToken(pinEncrypted: String,
                                    channelDcd: String,
                                    certSeqNo: String,
                                    authType: SAuthTypeModel,
                                    simpleToken: String): DomainResult<PinAuthResponseModel>

    /**
     * Returns null when the interface has no linked sequence number to give, so callers must check
     * before use.
     */
    suspend fun getLinkedShinhanCertSeqNoOrNull(): String?

    suspend fun regSendPushExcept(date: Date): DomainResult<RegSendPushExceptResponseModel>

    /**
     * Second overload of the pattern-enabled setter; the sequence number is nullable, so callers
     * may pass none.
     */
    suspend fun setShinhanCertPatternEnabled(isEnabled: Boolean, shinhanCertSeqNo: String?)


}
