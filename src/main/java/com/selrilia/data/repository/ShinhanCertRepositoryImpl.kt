package com.selrilia.data.repository

import com.selrilia.data.local.IntroLocalDataSource
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.ShinhanCertRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.RegSendPushExceptRequest
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.model.RegSendPushExceptResponseModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.supersol.common.extension.format
import com.selrilia.supersol.common.extension.plusMinutes

import java.util.Date

import javax.inject.Inject

class ShinhanCertRepositoryImpl @Inject constructor(
    private val shinhanCertRemoteDataSource: ShinhanCertRemoteDataSource,
    private val introLocalDataSource: IntroLocalDataSource,
    private val dataStoreRepository: DataStoreRepository,
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
) : ShinhanCertRepository {

    /**
     * Getters and setters share these keys, so renaming one makes values stored under the old key
     * unreachable.
     */
    companion object {
        private const val KEY_AUTH_BIO_REGISTER_STATUS =
            "shinhancert.bio.registerStatus"
        private const val KEY_SHINHAN_CERT_PATTERN_ENABLED =
            "shinhancert.pattern.enabled"
        private const val KEY_SHINHAN_CERT_PATTERN_FAIL_COUNT =
            "shinhancert.pattern.failCount"
        private const val KEY_SHINHAN_CERT_LINKED_CERT_SEQ_NO =
            "shinhancert.linkedCertSeqNo"
    }

    override suspend fun registerSimpleToken(
        pinEncrypted: String,
        channelDcd: String,
        certSeqNo: String,
        authType: SAuthTypeModel,
        simpleToken: String,
    ): DomainResult<PinAuthResponseModel> {
        // The client id comes from local intro storage on every call, so callers never pass it.
        val clientId = introLocalDataSource.getClientId()

        // The domain auth type is converted to its data-layer form before it goes into the
        // request.
        val authTypeDto = authType.toData()

        // Both branches are covered, so a remote failure comes back as a DomainResult.Failure
        // value.
        return when (
            val result =
                shinhanCertRemoteDataSource.registerSimpleToken(
                    clientId = clientId,
                    pinEncrypted = pinEncrypted,
                    channelDcd = channelDcd,
                    certSeqNo = certSeqNo,
                    authType = authTypeDto,
                    simpleToken = simpleToken,
                )
        ) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun unregisterSimpleToken(
        pinEncrypted: String,
        channelDcd: String,
        authDcd: String,
        certSeqNo: String,
    ): DomainResult<PinAuthResponseModel> {
        val clientId = introLocalDataSource.getClientId()

        return when (
            val result =
                shinhanCertRemoteDataSource.unregisterSimpleToken(
                    clientId = clientId,
                    pinEncrypted = pinEncrypted,
                    channelDcd = channelDcd,
                    authDcd = authDcd,
                    certSeqNo = certSeqNo,
                )
        ) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * Unlike the token calls, no client id is added; the caller supplies the device id and
     * customer number.
     */
    override suspend fun verifyAuthPin(
        certNo: String,
        deviceId: String,
        cusNo: String,
        encryptedData: String,
    ): DomainResult<PinAuthResponseModel> = when (
        val result =
            shinhanCertRemoteDataSource.verifyAuthPin(
                certNo = certNo,
                deviceId = deviceId,
                cusNo = cusNo,
                encryptedData = encryptedData,
            )
    ) {
        is ApiResult.Success -> DomainResult.Success(result.value.toModel())
        is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
    }

    override suspend fun regSendPushExcept(date: Date): DomainResult<RegSendPushExceptResponseModel> {

        // When no user is logged in, cusNo falls back to an empty string and the request is still
        // sent.
        val cusNo = loginUserLocalDataSource.loginUser?.cusNo ?: ""
        val fromDate = date.format("yyyyMMdd")
        val fromTime = date.format("HHmmss")

        // The window ends ten minutes after date. Date and time are formatted separately, so
        // crossing midnight also moves the date: 23:55:00 on day D gives fromTime 235500, tillDate
        // D+1 and tillTime 000500.
        val toDate = date.plusMinutes(10).format("yyyyMMdd")
        val toTime = date.plusMinutes(10).format("HHmmss")

        val body =
            RegSendPushExceptRequest(
                cusNo = cusNo,
                fromDate = fromDate,
                fromTime = fromTime,
                tillDate = toDate,
                tillTime = toTime,
            )
        return when (
            val result = shinhanCertRemoteDataSource.regSendPushExcept(body)
        ) {
            is ApiResult.Success ->
                DomainResult.Success(
                    result.value.toModel(),
                )
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun setAuthBioRegisterStatus(isRegistered: Boolean) {
        dataStoreRepository.setBoolean(
            key = KEY_AUTH_BIO_REGISTER_STATUS,
            value = isRegistered,
        )
    }

    /**
     * A status that was never stored reads as false.
     */
    override suspend fun getAuthBioRegisterStatus(): Boolean = dataStoreRepository.getBoolean(
        key = KEY_AUTH_BIO_REGISTER_STATUS,
    ) ?: false

    /**
     * An unset flag reads as false.
     */
    override suspend fun getShinhanCertPatternEnabled(): Boolean = dataStoreRepository.getBoolean(
        key = KEY_SHINHAN_CERT_PATTERN_ENABLED,
    ) ?: false

    /**
     * Changes only the flag and leaves any stored linked sequence number as it was.
     */
    override suspend fun setShinhanCertPatternEnabled(isEnabled: Boolean) {
        dataStoreRepository.setBoolean(
            key = KEY_SHINHAN_CERT_PATTERN_ENABLED,
            value = isEnabled,
        )
    }

    /**
     * Keeps the flag and the linked certificate in step.
     */
    override suspend fun setShinhanCertPatternEnabled(
        isEnabled: Boolean,
        shinhanCertSeqNo: String?,
    ) {
        dataStoreRepository.setBoolean(
            key = KEY_SHINHAN_CERT_PATTERN_ENABLED,
            value = isEnabled,
        )
        if (isEnabled) {
            // The sequence number is stored with setEncString, and a null sequence number is saved
            // as an empty string.
            dataStoreRepository.setEncString(
                key = KEY_SHINHAN_CERT_LINKED_CERT_SEQ_NO,
                value = shinhanCertSeqNo.orEmpty(),
            )
        } else {
            // Disabling removes the link so no old sequence number stays stored once the pattern
            // is off.
            dataStoreRepository.removeString(KEY_SHINHAN_CERT_LINKED_CERT_SEQ_NO)
        }
    }

    /**
     * A count that was never stored reads as 0.
     */
    override suspend fun getShinhanCertPatternFailCount(): Int = dataStoreRepository.getInt(
        key = KEY_SHINHAN_CERT_PATTERN_FAIL_COUNT,
    ) ?: 0

    override suspend fun setShinhanCertPatternFailCount(failCount: Int) {
        dataStoreRepository.setInt(
            key = KEY_SHINHAN_CERT_PATTERN_FAIL_COUNT,
            value = failCount,
        )
    }

    /**
     * Reads the value written by the two-argument setter, so enabling with a null sequence number
     * gives an empty string here, not null.
     */
    override suspend fun getLinkedShinhanCertSeqNoOrNull(): String? = dataStoreRepository.getEncString(
        key = KEY_SHINHAN_CERT_LINKED_CERT_SEQ_NO,
    )
}
