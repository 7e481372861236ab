/*
 * Returns the SpDeviceUserModel cached in the device user repository through a plain,
 * non-suspending invoke, so it can be called outside a coroutine; the result may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.repository.DeviceUserRepository

import javax.inject.Inject

class GetCachedSpDeviceUser @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository
) {
    operator fun invoke(): SpDeviceUserModel? {
        return deviceUserRepository.getCachedSpDeviceUser()
    }
}
