/*
 * Implements DeviceRepository by passing calls to injected helpers and reading Android Build
 * fields. getDeviceId asks the user-type repository on every call, then returns one of two device
 * IDs that are each read from their source at most once per instance and then cached. The sound
 * methods first turn a file name or push sound model into a resource ID or URI, then play it or
 * return it.
 */
package unnamed

import android.os.Build

import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.PushSoundModel
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository

import javax.inject.Inject

/**
 * 기기 사용자 유형에 따라 기기 ID를 반환합니다.
 * 미등록 유저(NOT_REGISTERED)와 S+ 앱 유저(SPLUS_APP_USER_SAUTH, SPLUS_APP_USER)는 기본 기기 ID를,
 * 레거시 유저(LEGACY_USER_NEED_UPGRADE, LEGACY_USER_UPGRADED)와 알리미 앱 유저(ALIMI_APP_USER)는 알리미용 기기 ID를 반환합니다.
 */
class DeviceRepositoryImpl @Inject constructor(
    private val deviceIdProvider: DeviceIdentityProvider,
    private val deviceIdStore: DeviceIdProvider,
    private val telephonyInfo: TelephonyInfo,
    private val securityChecker: KeyguardChecker,
    private val soundUriResolver: SoundUriResolver,
    private val effectPlayer: SoundPlayer,
    private val deviceUserTypeRepository: DeviceUserTypeRepository
) : DeviceRepository {

    /**
     * Lazy, so the provider is read on first access only and later changes from it are not seen by
     * this instance.
     */
    private val cachedDeviceId by lazy { deviceIdProvider.getDeviceId() }
    private val cachedAlimiDeviceId by lazy { deviceIdStore.getDeviceId() }

    private fun loadDeviceId(): String = cachedDeviceId

    private fun loadAlimiDeviceId(): String {
        return cachedAlimiDeviceId
    }

    /**
     * The when has no else branch, so a new user type value fails to compile here until it is
     * mapped to one of the two IDs.
     */
    override suspend fun getDeviceId(): String {
        val userType = deviceUserTypeRepository.getDeviceUserType()

        return when (userType) {
            DeviceUserTypeModel.NOT_REGISTERED,
            DeviceUserTypeModel.SPLUS_APP_USER_SAUTH,
            DeviceUserTypeModel.SPLUS_APP_USER -> loadDeviceId()

            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
            DeviceUserTypeModel.LEGACY_USER_UPGRADED,
            DeviceUserTypeModel.ALIMI_APP_USER -> loadAlimiDeviceId()
        }
    }

    override fun getDeviceModel(): String {
        return Build.MODEL
    }

    override fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    override fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getPhoneNo(): String {
        return telephonyInfo.getPhoneNumber()
    }

    override fun getSimOperatorAlpha(): String {
        return telephonyInfo.getSimOperatorAlpha()
    }

    override fun isDeviceSecure(): Boolean {
        return this.securityChecker.isKeyguardLocked()
    }

    override fun playSoundEffect(fileName: String) {
        val resolvedResId = soundUriResolver.getSoundResId(fileName)
        // A file name the resolver does not know yields null, and then nothing plays and no error
        // is raised.
        if (resolvedResId != null) {
            effectPlayer.play(resolvedResId)
        }
    }

    override fun getSoundUriString(pushSoundModel: PushSoundModel): String {
        // When the push sound has no entry in the map, the value from STLnwi.STLnxc is passed
        // instead, so the resolver is called in every case.
        val soundModel =
            EventSoundResourceMap.getString(pushSoundModel)
        return soundUriResolver.getSoundUri(
            soundModel ?: STLnwi.STLnxc(ByteArray(0), -1886721912, -744621418, -1036740032, -1852768678, false)
        )
    }

    /**
     * These values come from the same provider as the default device ID, whatever the user type.
     */
    override fun getSum(): String {
        return deviceIdProvider.getSum()
    }

    override fun getUUID1(): String {
        return deviceIdProvider.getUUID1()
    }

    override fun getUUID2(): String {
        return deviceIdProvider.getUUID2()
    }
}
