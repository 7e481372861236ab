/*
 * Keeps login and device-user state in one SharedPreferences file and a single timestamp in a
 * PreferenceStore, using keys that StringDecoder produces at each use. Writers such as
 * saveLoginFlag, saveUpgradedUser and resetSavedState put or remove groups of those keys. Readers
 * such as loadLoginState and getAppUserSession turn the stored values back into DeviceUserEntity
 * or LocalDeviceUser objects. Many methods share keys, so a write in one changes what others
 * return; for example, the login flag that saveUpgradedUser sets is read by loadLoginState. Both
 * stores are opened lazily and last as long as this singleton.
 */
package unnamed

import com.selrilia.data.local.model.SpDeviceUserLocalData as LocalDeviceUser
import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SessionPrefs @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    /**
     * The file is opened on the first read of prefs rather than at construction, so injecting this
     * class does no file access.
     */
    private val prefsLazy = lazy {
        appContext.getSharedPreferences(
            appContext.packageName + ".preference",
            // The mode is chosen from an encoded value.
            if (StringDecoder.decode(byteArrayOf(17), -221362414, 489185655, -1047504417, -964513093, false).toInt() <= 1) 0 else 1
        )
    }

    /**
     * The store is created on the first suspend call that reads or writes the timestamp.
     */
    private val dataStoreLazy = lazy {
        PreferenceStore(appContext)
    }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    private val dataStore: PreferenceStore
        get() = dataStoreLazy.value

    /**
     * Prefers the id that saveUpgradedUser stores from user.deviceId, and treats an empty stored
     * value as absent. Otherwise it asks TelephonyManager; any exception there is logged and
     * yields null.
     */
    private fun readDeviceId(): String? {
        return prefs.getString(
            StringDecoder.decode(2144275768, 141867277, byteArrayOf(), -703983056, false),
            null
        ).takeIf { !it.isNullOrEmpty() } ?: run {
            try {
                val telephonyManager = appContext.getSystemService(TelephonyManager::class.java)
                telephonyManager.deviceId
            } catch (e: Exception) {
                Timber.e(e, StringDecoder.decode(byteArrayOf(), -1014366023, -1336812105, 2107284363, false))
                null
            }
        }
    }

    fun loadLoginState(): DeviceUserEntity? {
        val existingDeviceId = prefs.getString(
            StringDecoder.decode(1418910459, byteArrayOf(), -1673349617, false),
            null
        )

        // Upgrade info exists only when the key that saveUpgradedUser fills from user.pushToken
        // holds a non-empty value. That value becomes result, and the device id comes from
        // readDeviceId, or from a decoded fallback when none is found.
        val info = if (!existingDeviceId.isNullOrEmpty()) {
            DeviceUserEntity.UpgradeInfo(
                existingDeviceId = readDeviceId() ?: StringDecoder.decode(byteArrayOf(), -2128812100, -1311268793, false),
                result = existingDeviceId
            )
        } else {
            null
        }

        val loginFlag = prefs.getBoolean(
            StringDecoder.decode(1981597445, byteArrayOf(), -947939045, 1977224312, 1475029234, false),
            false
        )

        val storedUserId = prefs.getString(
            StringDecoder.decode(byteArrayOf(), -2045657884, 10880446, false),
            null
        )

        // A stored app-user id takes precedence: whenever getAppUserSession would return a user,
        // this method reports no device-user state.
        if (!storedUserId.isNullOrEmpty()) return null

        // With no app user, no upgrade value and the flag false, the result is null; with the flag
        // true alone, it is an entity with null upgradeInfo. upgradedDevTestUser is null in every
        // case because createNoAuthState returns null.
        return if (info == null && !loginFlag) null
        else DeviceUserEntity(upgradeInfo = info, upgradedDevTestUser = createNoAuthState())
    }

    fun clearAllPrefs() {
        prefs.edit().clear().apply()
    }

    /**
     * Checks and removes the key that getStoredState reads, so getStoredState returns false
     * afterwards.
     */
    fun clearSettingIfSet() {
        if (isSettingSet()) {
            prefs.edit()
                .remove(StringDecoder.decode(-1564176567, byteArrayOf(), -642659396, 405254482, false))
                .apply()
        }
    }

    fun isSettingSet(): Boolean {
        return prefs.contains(StringDecoder.decode(-1564176567, byteArrayOf(), -642659396, 405254482, false))
    }

    /**
     * Uses the key shared with getStoredFlag and getStoredEnabled, and both of those return false
     * once it is removed.
     */
    fun clearIfFlagSet() {
        if (isFlagSet()) {
            prefs.edit()
                .remove(StringDecoder.decodeTail(-2000477443, 1426108989, byteArrayOf(), false))
                .apply()
        }
    }

    fun isFlagSet(): Boolean {
        return prefs.contains(StringDecoder.decodeTail(-2000477443, 1426108989, byteArrayOf(), false))
    }

    /**
     * Gives a LocalDeviceUser of type ALIMI_APP_USER for any non-empty stored id, and null when
     * the key is missing or empty.
     */
    fun getAppUserSession(): LocalDeviceUser? {
        val raw = prefs.getString(
            StringDecoder.decode(byteArrayOf(), -2045657884, 10880446, false),
            null
        )
        return when {
            raw.isNullOrEmpty() -> null
            else -> LocalDeviceUser(LocalDeviceUser.Type.ALIMI_APP_USER, raw)
        }
    }

    /**
     * Runs three separate edits, each applied on its own: the session keys, then the user keys,
     * then the int that getStoredInt reads. Afterwards getStoredInt returns its default.
     */
    fun resetSavedState() {
        saveSessionFields()
        saveUserFields()
        removeFlag()
    }

    private fun removeFlag() {
        prefs.edit()
            .remove(StringDecoder.decodeTail(-1703785427, -1914349396, byteArrayOf(), false))
            .apply()
    }

    private fun saveSessionFields() {
        prefs.edit()
            .remove(StringDecoder.decode(1981597445, byteArrayOf(), -947939045, 1977224312, 1475029234, false))
            .remove(StringDecoder.decode(byteArrayOf(), -2045657884, 10880446, false))
            .remove(StringDecoder.decode(byteArrayOf(), 1138614566, 563071572, 1449838575, false))
            .apply()
    }

    private fun saveUserFields() {
        prefs.edit()
            .remove(StringDecoder.decode(1981597445, byteArrayOf(), -947939045, 1977224312, 1475029234, false))
            .remove(StringDecoder.decode(1418910459, byteArrayOf(), -1673349617, false))
            .remove(StringDecoder.decode(2144275768, 141867277, byteArrayOf(), -703983056, false))
            .apply()
    }

    /**
     * After this, loadLoginState returns an entity with null upgradeInfo, because the same edit
     * removes the keys it builds UpgradeInfo from.
     */
    fun saveLoginFlag() {
        prefs.edit()
            .putBoolean(StringDecoder.decode(1981597445, byteArrayOf(), -947939045, 1977224312, 1475029234, false), true)
            .remove(StringDecoder.decode(1418910459, byteArrayOf(), -1673349617, false))
            .remove(StringDecoder.decode(2144275768, 141867277, byteArrayOf(), -703983056, false))
            .apply()
    }

    /**
     * All writes go through one editor and are applied together, and the int key is set to 1 in
     * both branches. With upgrade info, the combined entry is dropped and the device id and push
     * token are stored under the keys that readDeviceId and loadLoginState read. Without it, the
     * two values are joined: deviceId a and pushToken b give a||b. The login flag is also set.
     */
    fun saveUpgradedUser(user: DeviceUserEntity.UpgradedDevTestUser) {
        prefs.edit().apply {
            putInt(StringDecoder.decodeTail(-1703785427, -1914349396, byteArrayOf(), false), 1)
            if (user.hasUpgradeInfo()) {
                remove(StringDecoder.decode(253381558, 1316678860, 1183678178, byteArrayOf(), false))
                putString(StringDecoder.decode(2144275768, 141867277, byteArrayOf(), -703983056, false), user.deviceId)
                putString(StringDecoder.decode(1418910459, byteArrayOf(), -1673349617, false), user.pushToken)
            } else {
                putString(StringDecoder.decode(253381558, 1316678860, 1183678178, byteArrayOf(), false), user.deviceId + "||" + user.pushToken)
                putBoolean(StringDecoder.decode(1981597445, byteArrayOf(), -947939045, 1977224312, 1475029234, false), true)
            }
        }.apply()
    }

    fun removeSessionKey() {
        prefs.edit()
            .remove(StringDecoder.decode(323197356, 1314352555, byteArrayOf(), 1887794287, false))
            .apply()
    }

    fun getStoredFlag(): Boolean = prefs.getBoolean(
        StringDecoder.decodeTail(-2000477443, 1426108989, byteArrayOf(), false),
        false
    )

    // The default value is chosen from an encoded value.
    fun getStoredInt(): Int = prefs.getInt(
        StringDecoder.decodeTail(-1703785427, -1914349396, byteArrayOf(), false),
        if (StringDecoder.decode(byteArrayOf(), -1742051999, -37946299, -2040299786, 848441506, false).toInt() > -2) -1 else -2
    )

    /**
     * Uses the same key as isSettingSet and returns false when it is absent.
     */
    fun getStoredState(): Boolean = prefs.getBoolean(
        StringDecoder.decode(-1564176567, byteArrayOf(), -642659396, 405254482, false),
        false
    )

    fun getStoredEnabled(): Boolean = prefs.getBoolean(
        StringDecoder.decodeTail(-2000477443, 1426108989, byteArrayOf(), false),
        false
    )

    private fun createNoAuthState(): DeviceUserEntity.UpgradedDevTestUser? = null

    /**
     * Returns the timestamp written by saveTimestamp, or 0 when the store has none.
     */
    suspend fun whenToShowAlimiPinLoginGuide(): Long {
        return dataStore.getLong(StringDecoder.decodeTail(-1818831890, -945059618, byteArrayOf(), false)) ?: 0L
    }

    /**
     * Overwrites the single timestamp that whenToShowAlimiPinLoginGuide reads.
     */
    suspend fun saveTimestamp(timestamp: Long) {
        dataStore.putLong(StringDecoder.decodeTail(-1818831890, -945059618, byteArrayOf(), false), timestamp)
    }
}
