package com.selrilia.domain.model

/**
 * Login type that the legacy app stored for its user; value is the stored number
 * (`loginsetting_type`: PIN 0, as the legacy `SetLoginFragment` stores it).
 */
enum class AlimiLoginType(val value: Int) {
    PIN(0),
}
