package com.selrilia.domain.repository

import com.selrilia.domain.model.PushSoundModel

interface DeviceRepository {
    fun getUUID1(): String
    fun getUUID2(): String

    fun getSum(): String
    fun getPhoneNo(): String
    fun getDeviceModel(): String
    fun getOsVersion(): String
    fun getManufacturer(): String
    fun getSimOperatorAlpha(): String
    /**
     * Unlike the other device values, the id is fetched by suspending.
     */
    suspend fun getDeviceId(): String

    fun isDeviceSecure(): Boolean

    //PUSH 조합 S/S URL 정보 리턴.
    fun getSoundUriString(pushSoundModel: PushSoundModel): String

    fun playSoundEffect(fileName: String)
}
