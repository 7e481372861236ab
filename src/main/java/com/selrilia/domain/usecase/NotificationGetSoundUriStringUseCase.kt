/*
 * Resolves the sound URI string for a push sound model by delegating to the device repository and
 * returning its result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.PushSoundModel
import com.selrilia.domain.repository.DeviceRepository
import javax.inject.Inject

class NotificationGetSoundUriStringUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository
) {
    operator fun invoke(pushSoundModel: PushSoundModel): String {
        return deviceRepository.getSoundUriString(pushSoundModel)
    }
}
