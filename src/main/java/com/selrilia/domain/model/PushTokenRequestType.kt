package com.selrilia.domain.model

/**
 * What a push token request asks of the affiliate server; value is the code the request sends.
 */
enum class PushTokenRequestType(val value: String) {
    REGISTRATION("1"),
}
