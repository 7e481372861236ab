package com.selrilia.domain.error

sealed class LoginError(message: String) : DomainError(message) {

    data object NotRegisteredDeviceUser : LoginError("Not registered device user")

    data object SimpleTokenTranslateFailed : LoginError("Simple token translate failed")

    class NotSupportLegacyUser(val loginType: String) : LoginError("Not support legacy user: $loginType")

    class InvalidShinhanCertStatus(val status: Any) : LoginError("Invalid certificate status: $status")
}
