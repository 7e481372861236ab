/*
 * Reads and clears values that an earlier app wrote under fixed keys in the SharedPreferences file
 * named after the package, so existing users can be recognized. A non-empty sp row id marks an
 * already upgraded user. An old push token or join flag marks a legacy user. The removal helpers
 * overlap on REGISTER_KEY_JOIN, and clearDeviceUser runs all three. The login-guide timestamp is
 * kept in a DataStoreManager instead.
 */
package com.selrilia.data.local

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import com.selrilia.data.local.model.LegacyDeviceUserLocalData
import com.selrilia.data.local.model.SpDeviceUserLocalData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * 기존 사용자의 sp 정보를 신규 앱에서 사용하기 위한 리포지토리
 */
@Singleton
class AlimiCompatDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Lazy, so the preferences file is opened only on first access.
     */
    private val prefs by lazy {
        context.getSharedPreferences("${context.packageName}.preference", Context.MODE_PRIVATE)
    }

    private val dataStore by lazy {
        DataStoreManager(context)
    }

    fun getLoginType(): Int {
        // Returns -1 when no login type is stored.
        return prefs.getInt(PREF_SETTING_TYPE_KEY, -1)
    }

    private fun removeLoginType() {
        prefs.edit().remove(PREF_SETTING_TYPE_KEY).apply()
    }

    fun disableSimpleAuthAutoLogin() {
        prefs.edit().remove(KEY_SIMPLEAUTH).apply()
    }

    fun isSmailPreviewEnabled(): Boolean {
        return prefs.getBoolean(KEY_PREVIEW_SMAIL, false)
    }

    fun getLegacyDeviceUser(): LegacyDeviceUserLocalData? {
        // An empty stored token counts as absent. When a token exists, the device id comes from
        // getOldDeviceId, and an empty string is used if that returns null.
        val upgradeInfo = prefs.getString(KEY_OLD_DEVICE_TOKEN, null)?.takeIf { it.isNotEmpty() }?.let { token ->
            LegacyDeviceUserLocalData.UpgradeInfo(
                oldDeviceId = getOldDeviceId().orEmpty(),
                oldDeviceToken = token
            )
        }

        val alimiWasLogined = prefs.getBoolean(REGISTER_KEY_JOIN, false)

        val alimiWasUpgraded = !prefs.getString(PREF_SP_ROW_ID, null).isNullOrEmpty()

        // The upgraded check wins: row id "x" together with token "t" still gives null. With no
        // row id and no token but the join flag true, the result is a user whose upgradeInfo is
        // null.
        return if (alimiWasUpgraded) null
        else if (upgradeInfo != null || alimiWasLogined) {
            LegacyDeviceUserLocalData(
                upgradeInfo = upgradeInfo,
                upgradedDevTestUser = getLegacyDeviceUserForDevTest()
            )
        } else null
    }

    fun getDeviceUser(): SpDeviceUserLocalData? {
        return prefs.getString(PREF_SP_ROW_ID, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { spRowId ->
                SpDeviceUserLocalData(
                    type = SpDeviceUserLocalData.Type.ALIMI_APP_USER,
                    rowId = spRowId
                )
            }
    }

    fun clearDeviceUser() {
        removeDeviceUser()
        removeLegacyDeviceUser()
        removeLoginType()
    }

    /**
     * Sets the join flag but drops the old token and id. Until a sp row id is stored,
     * getLegacyDeviceUser still reports a legacy user with null upgradeInfo.
     */
    fun setLegacyUserUpgraded() {
        prefs.edit()
            .putBoolean(REGISTER_KEY_JOIN, true)
            .remove(KEY_OLD_DEVICE_TOKEN)
            .remove(KEY_OLD_DEVICE_ID)
            .apply()
    }

    private fun removeLegacyDeviceUser() {
        prefs.edit()
            .remove(REGISTER_KEY_JOIN)
            .remove(KEY_OLD_DEVICE_TOKEN)
            .remove(KEY_OLD_DEVICE_ID)
            .apply()
    }

    private fun removeDeviceUser() {
        prefs.edit()
            .remove(REGISTER_KEY_JOIN)
            .remove(PREF_SP_ROW_ID)
            .remove(PREF_SP_JOIN_AGREE)
            .apply()
    }

    private fun getOldDeviceId(): String? {
        // 기존 sp 에 존재하는 deviceId 사용, 없다면 폰 정보를 조회
        return prefs.getString(KEY_OLD_DEVICE_ID, null)?.takeIf { it.isNotEmpty() } ?: try {
            // If this lookup throws, for example a SecurityException, the error is logged at debug
            // level and null is returned.
            context.getSystemService(TelephonyManager::class.java).deviceId
        } catch (e: Exception) {
            Timber.d(e, "Failed to get old device id.")
            null
        }
    }

    @Suppress("ApplySharedPref")
    fun setLegacyDeviceUserForDevTest(user: LegacyDeviceUserLocalData.UpgradedDevTestUser) {
        val editor = prefs.edit()
            .putInt(PREF_SETTING_TYPE_KEY, 1)

        // With needUpgrade, the id and token are stored as a pending legacy user. Otherwise the
        // pair is joined with "||" under a separate key and the join flag is set. Both branches
        // also store login type 1.
        if (user.needUpgrade) {
            editor.remove(KEY_UPGRADED_LEGACY_USER_FOR_DEV_TEST)
            editor.putString(KEY_OLD_DEVICE_ID, user.deviceId)
            editor.putString(KEY_OLD_DEVICE_TOKEN, user.pushToken)
        } else {
            editor.putString(
                KEY_UPGRADED_LEGACY_USER_FOR_DEV_TEST,
                user.deviceId + "||" + user.pushToken
            )
            editor.putBoolean(REGISTER_KEY_JOIN, true)
        }
        editor.apply()
    }

    private fun getLegacyDeviceUserForDevTest(): LegacyDeviceUserLocalData.UpgradedDevTestUser? {
        return null
    }

    @Suppress("ApplySharedPref")
    fun clearAll() {
        // Removes every key in this file, including keys this class never reads.
        prefs.edit().clear().apply()
    }

    fun getShowPopup(): Boolean = prefs.getBoolean(KEY_SHOW_POPUP, false)
    fun removeShowPopup() {
        // The contains check skips the edit when the key is already absent.
        if (existShowPopup()) {
            prefs.edit().remove(KEY_SHOW_POPUP).apply()
        }
    }

    fun existShowPopup(): Boolean = prefs.contains(KEY_SHOW_POPUP)
    fun getPreviewSmail(): Boolean = prefs.getBoolean(KEY_PREVIEW_SMAIL, false)
    fun removePreviewSmail() {
        if (existPreviewSmail()) {
            prefs.edit().remove(KEY_PREVIEW_SMAIL).apply()
        }
    }

    fun existPreviewSmail(): Boolean = prefs.contains(KEY_PREVIEW_SMAIL)

    suspend fun whenToShowAlimiPinLoginGuide(): Long {
        // A missing value becomes 0L.
        return dataStore.getLong("alimiLoginGuide.whenToShow") ?: 0L
    }

    /**
     * Stored under the same key that whenToShowAlimiPinLoginGuide reads.
     */
    suspend fun doNotShowAlimiPinLoginGuideUntil(timeMillis: Long) {
        dataStore.setLong("alimiLoginGuide.whenToShow", timeMillis)
    }
}

// BEGIN: for backward compatibility
private const val PREF_SETTING_TYPE_KEY = "loginsetting_type"
private const val REGISTER_KEY_JOIN = "Smail_bJoin"
private const val KEY_OLD_DEVICE_TOKEN = "token"
private const val KEY_OLD_DEVICE_ID = "device_id"

// sp
private const val PREF_SP_ROW_ID = "sp_row_id"
private const val PREF_SP_JOIN_AGREE = "sp_join_agree"

// popup
private const val KEY_SHOW_POPUP = "KEY_SHOW_POPUP"

// 미리 보기
private const val KEY_PREVIEW_SMAIL = "KEY_PREVIEW_SMAIL"
// END

// simple auth
private const val KEY_SIMPLEAUTH = "KEY_SIMPLEAUTH"

// upgraded legacy dev test user
private const val KEY_UPGRADED_LEGACY_USER_FOR_DEV_TEST = "UPGRADED_LEGACY_USER_FOR_DEV_TEST"
