/*
 * Works out who the device's user is by combining the locally stored device-user record with a
 * remote lookup by that record's row id, and keeps the last successful shared-platform result in
 * memory. Local reads try the primary user store first and fall back to the legacy compat store.
 * getDeviceUser serves the cached model only while its row id still matches the stored record;
 * otherwise it falls through to fetchDeviceUser. fetchDeviceUser runs the remote lookup under a
 * mutex, refreshes the cache and resets stored system error info on success. With no local record
 * at all, the user is answered from the legacy compat user or as not registered, with no remote
 * call.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AlimiCompatDataSource
import com.selrilia.data.local.SystemErrorInfoDataSource
import com.selrilia.data.local.UserLocalDataSource
import com.selrilia.data.local.model.SpDeviceUserLocalData
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toLocalData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.UserRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.ShinhanCertRepository

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceUserRepositoryImpl @Inject constructor(
    private val alimiCompatDataSource: AlimiCompatDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val shinhanCertRepository: ShinhanCertRepository,
    private val systemErrorInfoDataSource: SystemErrorInfoDataSource
) : DeviceUserRepository {
    /**
     * Written only by a successful fetchDeviceUser and cleared only by clearCache, so
     * clearDeviceUser leaves it in place.
     */
    private var cachedSpDeviceUserModel: DeviceUserModel.SharedPlatform? = null
    /**
     * Taken only in fetchDeviceUser; getDeviceUser and getCachedSpDeviceUser read the cache
     * without it.
     */
    private var mutex = Mutex()

    override suspend fun setDeviceUser(
        newDeviceUser: SignUpCompleteModel,
        oldDeviceUserType: DeviceUserTypeModel
    ) {
        // The when expression has no else branch, so adding a DeviceUserTypeModel value stops
        // compilation until it is classified here.
        val isLegacyUserType = when (oldDeviceUserType) {
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
            DeviceUserTypeModel.LEGACY_USER_UPGRADED,
            DeviceUserTypeModel.ALIMI_APP_USER -> true

            DeviceUserTypeModel.NOT_REGISTERED,
            DeviceUserTypeModel.SPLUS_APP_USER_SAUTH,
            DeviceUserTypeModel.SPLUS_APP_USER -> false
        }

        // The new record is stored before the compat record is cleared, so
        // getSpDeviceUserLocalData finds one of the two records at every point in between.
        userLocalDataSource.setDeviceUser(newDeviceUser.toLocalData(), isLegacyUserType)

        // legacy 사용자 였던 Alimi 앱 정보 삭제
        alimiCompatDataSource.clearDeviceUser()
    }

    override suspend fun getDeviceUserRowId(): String? {
        // Comes from the primary store, or from the compat store when the primary is empty; null
        // when neither holds a record.
        return getSpDeviceUserLocalData()?.rowId
    }

    override suspend fun getDeviceUser(): DomainResult<DeviceUserModel> {
        val deviceLocalData = getSpDeviceUserLocalData()

        // 캐시된 유저 정보가 있고, RowId 가 일치할 경우, 캐시 데이터 사용
        val localCachedData = cachedSpDeviceUserModel
        // For example, with a cached row id "A" and a stored row id "A", no network call is made;
        // a different or missing stored row id, or an empty cache, triggers fetchDeviceUser.
        if (localCachedData != null &&
            deviceLocalData?.rowId == localCachedData.rowId
        ) {
            return DomainResult.Success(localCachedData)
        }

        // 일치하지 않는다면, 유저 정보 새로 가져오기
        return fetchDeviceUser()
    }

    /**
     * The shared-platform device user read without its certificate (not cached): users without a
     * local device user are answered as by [fetchDeviceUser].
     */
    override suspend fun fetchDeviceUserByNotSHCert(): DomainResult<out DeviceUserModel> {
        // With no local record, this falls back to the legacy-compat or not-registered answer.
        val deviceUserLocalData = getSpDeviceUserLocalData() ?: return fetchDeviceUser()
        // Forces the certificate flag off, whatever the record type's default. This path takes no
        // lock, never updates the cache and never resets error info.
        return when (val result = getSpDeviceUserByRowId(deviceUserLocalData, useShinhanCert = false)) {
            is DomainResult.Success -> DomainResult.Success(
                DeviceUserModel.SharedPlatform(deviceUserLocalData.type.toModel(), deviceUserLocalData.rowId, result.data)
            )
            is DomainResult.Failure -> result
        }
    }

    override suspend fun fetchDeviceUser(): DomainResult<DeviceUserModel> {
        val deviceUserLocalData = getSpDeviceUserLocalData()
        if (deviceUserLocalData == null) {
            // 로컬 유저 정보가 없을 경우, Alimi 앱 사용자 정보 확인
            val alimiAppDeviceUserModel = alimiCompatDataSource.getLegacyDeviceUser()
            if (alimiAppDeviceUserModel != null) {
                return DomainResult.Success(alimiAppDeviceUserModel.toModel())
            }

            // Alimi 앱도 아니라면, 미가입 유저임
            return DomainResult.Success(DeviceUserModel.NotRegistered)
        }

        // The lock is held across the remote call, so concurrent fetches run one after another,
        // and each still makes its own request.
        mutex.withLock {
            val result: DomainResult<DeviceUserModel> =
                when (val deviceUserResult = getSpDeviceUserByRowId(deviceUserLocalData)) {
                    is DomainResult.Success -> {
                        val sharedPlatform = DeviceUserModel.SharedPlatform(
                            deviceUserLocalData.type.toModel(),
                            deviceUserLocalData.rowId,
                            deviceUserResult.data
                        )
                        cachedSpDeviceUserModel = sharedPlatform
                        DomainResult.Success(sharedPlatform)
                    }

                    is DomainResult.Failure -> deviceUserResult
                }
            // A failure leaves the stored system error info untouched.
            if (result is DomainResult.Success) {
                // 유저 정보 리로드에 성공할 경우, 시스템 오류 정보 초기화
                systemErrorInfoDataSource.resetSystemErrorInfo()
            }
            // withLock is inline, so this return leaves fetchDeviceUser directly, and the lock is
            // released on the way out.
            return result
        }
    }

    /**
     * Does not load anything: it returns null until a fetch succeeds, and null again after
     * clearCache.
     */
    override fun getCachedSpDeviceUser(): SpDeviceUserModel? =
        cachedSpDeviceUserModel?.deviceUser

    override suspend fun getSPlusJoinInfo(ci: String, cusNo: String): DomainResult<SPlusJoinInfoModel> {
        // Translates the remote ApiResult into DomainResult, mapping both the payload and the
        // failure cause.
        return when (val result = userRemoteDataSource.getSPlusJoinInfo(ci, cusNo)) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override fun setLegacyUserUpgraded() {
        alimiCompatDataSource.setLegacyUserUpgraded()
    }

    /**
     * Both stores are emptied, but the in-memory cache is left for clearCache to drop.
     */
    override suspend fun clearDeviceUser() {
        alimiCompatDataSource.clearDeviceUser()
        userLocalDataSource.removeDeviceUser()
    }

    override fun clearCache() {
        cachedSpDeviceUserModel = null
    }

    override suspend fun setOtpExpiredChecked(isExpired: Boolean) {
        userLocalDataSource.setOtpExpiredChecked(isExpired)
    }

    override suspend fun getOtpExpiredChecked(): Boolean {
        return userLocalDataSource.getOtpExpiredChecked()
    }

    /**
     * The primary store wins whenever it holds a record; the compat store is read only when it
     * returns null.
     */
    private suspend fun getSpDeviceUserLocalData(): SpDeviceUserLocalData? {
        return userLocalDataSource.getDeviceUser()
            ?: alimiCompatDataSource.getDeviceUser()
    }

    private suspend fun getSpDeviceUserByRowId(
        deviceUser: SpDeviceUserLocalData,
        useShinhanCert: Boolean = deviceUser.type.useShinhanCert,
    ): DomainResult<SpDeviceUserModel> {
        val rowKey = deviceUser.rowId

        return when (val result = userRemoteDataSource.getSpDeviceUserByRowId(rowKey, useShinhanCert)) {
            is ApiResult.Success -> {
                val spDeviceUser = result.value
                // The linked certificate sequence number is looked up only after a successful
                // response. It may be null and is handed to the mapper as is.
                val linkedShinhanCertSeqNo = shinhanCertRepository.getLinkedShinhanCertSeqNoOrNull()
                return DomainResult.Success(spDeviceUser.toModel(linkedShinhanCertSeqNo))
            }

            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }
}
