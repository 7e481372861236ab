/*
 * Stores permission guide and notification settings as keyed entries in the data store repository,
 * and supplies a default when a key has never been written.
 */
package com.selrilia.data.repository

import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.UserSettingRepository
import javax.inject.Inject

class UserSettingRepositoryImpl @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
) : UserSettingRepository {

    /**
     * Each getter and its setter share one of these keys, so renaming a key would lose values
     * already stored under it.
     */
    companion object {
        private const val KEY_PERMISSION_GUIDE_AGREED_VERSION = "permission_guide_agreed_version"
        private const val KEY_NOTIFICATION_PERMISSION_CHECKED = "notification_permission_checked"
        private const val KEY_NOTIFICATION_SOUND_ENABLED = "notification_sound_enabled"
    }

    // 현재 권한 안내 버전
    override suspend fun getPermissionGuideCurrentVersion(): Int = 1

    override suspend fun getPermissionGuideAgreeVersion(): Int {
        // A missing entry reads as 0, which is below the current version 1 returned above.
        return dataStoreRepository.getInt(KEY_PERMISSION_GUIDE_AGREED_VERSION) ?: 0
    }

    override suspend fun setPermissionGuideAgreeVersion(version: Int) {
        dataStoreRepository.setInt(KEY_PERMISSION_GUIDE_AGREED_VERSION, version)
    }

    override suspend fun isCheckedNotificationPermission(): Boolean {
        // Reads false until setNotificationPermissionCheck stores true, and no method here resets
        // it.
        return dataStoreRepository.getBoolean(KEY_NOTIFICATION_PERMISSION_CHECKED) ?: false
    }

    override suspend fun setNotificationPermissionCheck() {
        dataStoreRepository.setBoolean(KEY_NOTIFICATION_PERMISSION_CHECKED, true)
    }

    override suspend fun setEnableNotificationSound(enable: Boolean) {
        dataStoreRepository.setBoolean(KEY_NOTIFICATION_SOUND_ENABLED, enable)
    }

    override suspend fun getEnableNotificationSound(): Boolean {
        // Sound defaults to on: a missing entry reads as true, so only an explicit
        // setEnableNotificationSound(false) turns it off.
        return dataStoreRepository.getBoolean(KEY_NOTIFICATION_SOUND_ENABLED) ?: true
    }
}
