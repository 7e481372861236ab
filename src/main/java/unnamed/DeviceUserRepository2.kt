/*
 * Keeps the current device user and several boolean flags in a PreferenceStore that is created on
 * first use from the application context. setDeviceUser writes the user's row id and an auth flag;
 * getDeviceUser rebuilds a LocalDeviceUser from the stored row id and a flag; removeDeviceUser
 * clears the user entries. The other methods each read or write one flag with a fixed default when
 * it is absent.
 */
package unnamed

import com.selrilia.data.local.model.SpDeviceUserLocalData as LocalDeviceUser
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceUserRepository2 @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Building the store lazily keeps construction cheap until a method first touches dataStore.
     */
    private val dataStoreLazy = lazy { PreferenceStore(context) }
    private val dataStore get() = dataStoreLazy.value

    /**
     * Returns null when no row id is stored; otherwise the user type comes from a boolean that
     * counts only when it is exactly true, so a missing flag gives SPLUS_APP_USER.
     */
    suspend fun getDeviceUser(): LocalDeviceUser? {
        val encLocalDeviceUser = dataStore.getEncString(
            STLnwi.STLnxd(-2005476322, byteArrayOf(), -623104886, 351010888, -1070531571, false)
        ) ?: return null
        return (dataStore.getBoolean(STLnwi.STLnwz(-1256980340, byteArrayOf(), -542541741, 1555409121, false)) == true)
            .let { LocalDeviceUser(if (it) LocalDeviceUser.Type.SPLUS_APP_USER_SAUTH else LocalDeviceUser.Type.SPLUS_APP_USER, encLocalDeviceUser) }
    }

    /**
     * The flag written here under the second key is the one isAlimiUpdateUser reads back.
     */
    suspend fun setDeviceUser(deviceUser: LocalDeviceUser, isSplusAuthUser: Boolean) {
        dataStore.putEncString(
            STLnwi.STLnxd(-2005476322, byteArrayOf(), -623104886, 351010888, -1070531571, false),
            deviceUser.rowId
        )
        dataStore.putBoolean(STLnwi.STLnwz(-325498636, byteArrayOf(), -61492508, -821226409, false), isSplusAuthUser)
    }

    /**
     * The OTP, Alimi PIN and push-token-change flags are not cleared here and outlive the removed
     * user.
     */
    suspend fun removeDeviceUser() {
        dataStore.remove(STLnwi.STLnxd(-2005476322, byteArrayOf(), -623104886, 351010888, -1070531571, false))
        dataStore.remove(STLnwi.STLnwz(-325498636, byteArrayOf(), -61492508, -821226409, false))

        // 카드 푸시 등록 여부도 remove
        dataStore.remove(STLnwi.STLnxg(-4203905, 759890938, 1640741924, 2065624123, byteArrayOf(), false))
    }

    suspend fun setChangeDevicePushToken(changedYetYn: Boolean) {
        dataStore.putBoolean(STLnwi.STLnwx(-264078243, 133507720, byteArrayOf(), false), changedYetYn)
    }

    suspend fun isChangeDevicePushToken(): Boolean {
        // An unset value reads as true, so this reports true until setChangeDevicePushToken stores
        // a value.
        return dataStore.getBoolean(STLnwi.STLnwx(-264078243, 133507720, byteArrayOf(), false)) ?: true
    }

    suspend fun getOtpExpiredChecked(): Boolean {
        return dataStore.getBoolean(STLnwi.STLnwz(-1719619042, byteArrayOf(), -1759548008, -296468340, false)) ?: false
    }

    suspend fun setOtpExpiredChecked(expired: Boolean) {
        dataStore.putBoolean(STLnwi.STLnwz(-1719619042, byteArrayOf(), -1759548008, -296468340, false), expired)
    }

    /**
     * Always stores true; no method here writes false to this key.
     */
    suspend fun setAlimiPinFailCountExceed() {
        dataStore.putBoolean(STLnwi.STLnwz(-293660196, byteArrayOf(), 1284189890, -132668486, false), 1 > 0)
    }

    suspend fun isAlimiPinFailCountExceed(): Boolean {
        return dataStore.getBoolean(STLnwi.STLnwz(-293660196, byteArrayOf(), 1284189890, -132668486, false)) ?: false
    }

    suspend fun isAlimiUpdateUser(): Boolean {
        return dataStore.getBoolean(STLnwi.STLnwz(-325498636, byteArrayOf(), -61492508, -821226409, false)) ?: false
    }

    suspend fun isRegisterCardPushToken(): Boolean {
        return dataStore.getBoolean(STLnwi.STLnxg(-4203905, 759890938, 1640741924, 2065624123, byteArrayOf(), false)) ?: false
    }

    suspend fun setRegisterCardPushToken(enabled: Boolean) {
        dataStore.putBoolean(STLnwi.STLnxg(-4203905, 759890938, 1640741924, 2065624123, byteArrayOf(), false), enabled)
    }

}
