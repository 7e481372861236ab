package com.selrilia.domain.error

sealed class PushTokenError(message: String) : DomainError(message) {

    data object NotRegisteredDeviceUser : PushTokenError("Not registered device user")

    data object NotSupportLegacyUser : PushTokenError("Not support legacy user")
}
