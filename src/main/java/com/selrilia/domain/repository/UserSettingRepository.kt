/*
 * Suspending settings store for the agreed and current permission guide versions, a no-argument
 * mark and check for the notification permission, and a notification sound toggle.
 */
package com.selrilia.domain.repository

interface UserSettingRepository {
    suspend fun setPermissionGuideAgreeVersion(version: Int)
    suspend fun getPermissionGuideAgreeVersion(): Int
    suspend fun getPermissionGuideCurrentVersion(): Int

    suspend fun setNotificationPermissionCheck()
    suspend fun isCheckedNotificationPermission() : Boolean

    suspend fun getEnableNotificationSound(): Boolean
    suspend fun setEnableNotificationSound(enable: Boolean)
}
