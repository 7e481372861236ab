package com.selrilia.domain.model

/**
 * What a push token request asks of the affiliate server; value is the code the request sends.
 * The code does not give the registration code: it is empty here.
 */
enum class PushTokenRequestType(val value: String) {
    REGISTRATION(""),
}
