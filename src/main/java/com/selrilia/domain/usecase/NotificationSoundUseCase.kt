/*
 * Plays a sound effect named by file name through the device repository, returning nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceRepository
import javax.inject.Inject

class NotificationSoundUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository
) {
    operator fun invoke(fileName: String) {
        deviceRepository.playSoundEffect(fileName)
    }
}
