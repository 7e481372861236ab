package com.selrilia.domain.repository

import com.selrilia.domain.model.PushSoundModel

interface DeviceRepository {
    val UUID1: String
    val UUID2: String

    val sum: String
    val phoneNo: String
    val deviceModel: String
    val osVersion: String
    val manufacturer: String
    val simOperatorAlpha: String
    /**
     * Unlike the other device properties, the id is fetched by suspending and may be null.
     */
    suspend fun getDeviceId(): String?

    val isDeviceSecure: Boolean

    //PUSH 조합 S/S URL 정보 리턴.
    fun getSoundUriString(pushSoundModel: PushSoundModel): String

    fun playSoundEffect(fileName: String)
}
