/*
 * Gathers device facts for the domain layer: device ids, phone number, lock-screen security, SIM
 * operator, build info and push sounds. getDeviceId picks one of two ids by the user type from
 * DeviceUserTypeRepository. Each id is read from its local data source at most once per instance
 * through lazy, so later changes in storage are not seen. Sounds are looked up by name through
 * SoundLoader and played through SoundManager. Model, manufacturer and OS release come straight
 * from android.os.Build.
 */
package com.selrilia.data.repository

import android.os.Build
import com.selrilia.data.local.AlimiDeviceIdLocalDataSource
import com.selrilia.data.local.DeviceIdLocalDataSource
import com.selrilia.data.local.sound.SoundLoader
import com.selrilia.data.system.KeyguardDataSource
import com.selrilia.data.system.TelephonyDataSource
import com.selrilia.data.system.sound.SoundManager
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.PushSoundModel
import com.selrilia.domain.model.getSoundString
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    private val deviceIdLocalDataSource: DeviceIdLocalDataSource,
    private val alimiDeviceIdLocalDataSource: AlimiDeviceIdLocalDataSource,
    private val telephonyDataSource: TelephonyDataSource,
    private val keyguardDataSource: KeyguardDataSource,
    private val soundLoader: SoundLoader,
    private val soundPlayer: SoundManager,
    private val deviceUserTypeRepository: DeviceUserTypeRepository
) : DeviceRepository {

    /**
     * Read only on first access. The default lazy mode is synchronized, so concurrent first calls
     * still read the data source once.
     */
    private val cachedDeviceId: String by lazy { deviceIdLocalDataSource.getDeviceId() }
    private val cachedDeviceIdForAlimiUser: String by lazy { alimiDeviceIdLocalDataSource.getDeviceId() }

    /**
     * The when has no else branch, so it must list every DeviceUserTypeModel value. New and SPlus
     * users get the main id, while legacy and Alimi users get the Alimi id.
     */
    override suspend fun getDeviceId(): String =
        when (deviceUserTypeRepository.getDeviceUserType()) {
            DeviceUserTypeModel.NOT_REGISTERED, DeviceUserTypeModel.SPLUS_APP_USER_SAUTH, DeviceUserTypeModel.SPLUS_APP_USER -> cachedDeviceId

            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE, DeviceUserTypeModel.LEGACY_USER_UPGRADED, DeviceUserTypeModel.ALIMI_APP_USER -> cachedDeviceIdForAlimiUser
        }

    override fun getPhoneNo(): String {
        // A null number is returned as an empty string.
        return telephonyDataSource.phoneNo.orEmpty()
    }

    override fun isDeviceSecure(): Boolean =
        keyguardDataSource.isDeviceSecure()

    override fun getSimOperatorAlpha(): String =
        telephonyDataSource.getSimOperatorAlpha()

    override fun playSoundEffect(fileName: String) {
        // When the loader returns null, nothing is played.
        val sound = soundLoader.loadSoundResourceId(fileName)
        sound?.let { soundId -> soundPlayer.playSound(soundId) }
    }

    override fun getUUID1(): String {
        return deviceIdLocalDataSource.getUUID1()
    }

    override fun getUUID2(): String {
        return deviceIdLocalDataSource.getUUID2()
    }

    override fun getSum(): String {
        return deviceIdLocalDataSource.getSum()
    }

    override fun getSoundUriString(pushSoundModel: PushSoundModel): String {
        // A model with no sound string is looked up under an empty name.
        val soundName = pushSoundModel.getSoundString().orEmpty()
        return soundLoader.loadSoundUri(soundName)
    }

    override fun getDeviceModel(): String {
        return Build.MODEL
    }

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }
}
