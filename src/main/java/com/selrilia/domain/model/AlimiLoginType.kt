package com.selrilia.domain.model

/**
 * Login type that the legacy app stored for its user; value is the stored number.
 */
enum class AlimiLoginType(val value: Int) {
    PIN(1),
}
