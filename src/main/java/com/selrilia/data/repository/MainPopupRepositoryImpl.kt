/*
 * Stores main-popup flags as strings in a local data store and answers two derived questions:
 * whether the remote notification setting is on for the current device user, and whether an expiry
 * date has passed. Most getters and setters pass straight through to the local store.
 * isOnNotificationSetting looks up the cached device user, then queries the remote manager.
 * checkExpired parses the date locally. The class keeps no state beyond its injected
 * collaborators.
 */
package com.selrilia.data.repository

import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.MainPopupRepository
import com.selrilia.data.local.MainPopupLocalDataStore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber
import unnamed.NotificationSettingManager
import unnamed.Result6
import unnamed.StringDecoder

class MainPopupRepositoryImpl @Inject constructor(
    private val localDataSource: MainPopupLocalDataStore,
    private val remoteDataSource: NotificationSettingManager,
    private val deviceUserRepository: DeviceUserRepository
) : MainPopupRepository {
    override suspend fun setReIssueOtp(value: String) {
        localDataSource.setReIssueOtp(value)
    }

    override suspend fun getReIssueShinhanCert(): String {
        return localDataSource.getReIssueShinhanCert()
    }

    override suspend fun setNotificationSetting(value: String) {
        localDataSource.setNotificationSetting(value)
    }

    override suspend fun setSuperSolNotificationSetting(value: String) {
        localDataSource.setSuperSolNotificationSetting(value)
    }

    override suspend fun setCddEdd(value: String) {
        localDataSource.setCddEdd(value)
    }

    override suspend fun isOnNotificationSetting(): Boolean {
        // Falls back to the default key when the device user has no join info
        val userId = deviceUserRepository.getCachedSpDeviceUser()?.cusNo
            ?: StringDecoder.decode(472828920, ByteArray(0), 2049968409, false)
        // The remote call returns a Result6 instead of throwing, so a failed request is handled by
        // the else branch.
        val result = remoteDataSource.requestIsOnNotificationSetting(userId)
        // Only a Success whose shplusAlimCretYn equals the decoded flag counts as on; every other
        // outcome, including a failure, returns false.
        return when (result) {
            is Result6.Success -> result.value.shplusAlimCretYn ==
                StringDecoder.decode(-1341442472, -1915612035, 1989551575, -370504268, byteArrayOf(), false)
            else -> false
        }
    }

    override suspend fun setReIssueShinhanCert(value: String) {
        localDataSource.setReIssueShinhanCert(value)
    }

    override suspend fun getSuperSolNotificationSetting(): String {
        return localDataSource.getSuperSolNotificationSetting()
    }

    override suspend fun getNotificationSetting(): String {
        return localDataSource.getNotificationSetting()
    }

    override suspend fun getHasOverseasLogin(): String {
        return localDataSource.getHasOverseasLogin()
    }

    override suspend fun getReIssueOtp(): String {
        return localDataSource.getReIssueOtp()
    }

    override suspend fun setHasOverseasLogin(value: String) {
        localDataSource.setHasOverseasLogin(value)
    }

    override suspend fun getCddEdd(): String {
        return localDataSource.getCddEdd()
    }

    /**
     * Not part of the data-store pass-through: this check is synchronous and uses only the
     * argument and the clock.
     */
    override fun checkExpired(expiredDate: String): Boolean {
        // This decoded constant is the same one used as the user-id fallback above; an argument
        // matching it counts as expired without any parsing.
        if (expiredDate == StringDecoder.decode(472828920, ByteArray(0), 2049968409, false)) {
            Timber.d(StringDecoder.decode(86406661, -37520791, byteArrayOf(), 142416835, false))
            return true
        }
        // Any parse exception makes the method return false, so an unreadable date is treated as
        // not expired.
        return try {
            SimpleDateFormat(StringDecoder.decode(-1716134872, 736731227, byteArrayOf(), -993053529, false), Locale.KOREA).run {
                val currentDate = Date(System.currentTimeMillis())
                // The comparison is strict, so an expiry equal to the current millisecond is not
                // yet expired.
                currentDate > parse(expiredDate)
            }
        } catch (e: Exception) {
            Timber.d("Main Popup 만료 확인 Exception: ${e.message}")
            false
        }
    }
}
