package com.selrilia.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The main popups' flags (each a stored String, "" until set): notification settings, certificate
 * and OTP reissue, overseas login, CDD/EDD.
 */
class MainPopupLocalDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStore by lazy { DataStoreManager(context) }

    suspend fun getNotificationSetting(): String = get(KEY_NOTIFICATION_SETTING)
    suspend fun setNotificationSetting(value: String) = dataStore.setString(KEY_NOTIFICATION_SETTING, value)
    suspend fun getSuperSolNotificationSetting(): String = get(KEY_SUPER_SOL_NOTIFICATION_SETTING)
    suspend fun setSuperSolNotificationSetting(value: String) = dataStore.setString(KEY_SUPER_SOL_NOTIFICATION_SETTING, value)
    suspend fun getReIssueShinhanCert(): String = get(KEY_RE_ISSUE_SHINHAN_CERT)
    suspend fun setReIssueShinhanCert(value: String) = dataStore.setString(KEY_RE_ISSUE_SHINHAN_CERT, value)
    suspend fun getReIssueOtp(): String = get(KEY_RE_ISSUE_OTP)
    suspend fun setReIssueOtp(value: String) = dataStore.setString(KEY_RE_ISSUE_OTP, value)
    suspend fun getHasOverseasLogin(): String = get(KEY_HAS_OVERSEAS_LOGIN)
    suspend fun setHasOverseasLogin(value: String) = dataStore.setString(KEY_HAS_OVERSEAS_LOGIN, value)
    suspend fun getCddEdd(): String = get(KEY_CDD_EDD)
    suspend fun setCddEdd(value: String) = dataStore.setString(KEY_CDD_EDD, value)

    private suspend fun get(key: String): String = dataStore.getString(key) ?: ""

    private companion object {
        const val KEY_NOTIFICATION_SETTING = "mainPopup.notificationSetting"
        const val KEY_SUPER_SOL_NOTIFICATION_SETTING = "mainPopup.superSolNotificationSetting"
        const val KEY_RE_ISSUE_SHINHAN_CERT = "mainPopup.reIssueShinhanCert"
        const val KEY_RE_ISSUE_OTP = "mainPopup.reIssueOtp"
        const val KEY_HAS_OVERSEAS_LOGIN = "mainPopup.hasOverseasLogin"
        const val KEY_CDD_EDD = "mainPopup.cddEdd"
    }
}
