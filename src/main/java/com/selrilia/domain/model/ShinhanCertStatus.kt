package com.selrilia.domain.model

enum class ShinhanCertStatus {
    NOT_ISSUED,
    ALIVE,
    REVOKED,
    DEVICE_CHANGED,
}
