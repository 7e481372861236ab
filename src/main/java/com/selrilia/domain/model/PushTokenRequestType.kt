package com.selrilia.domain.model

enum class PushTokenRequestType {
    REGISTRATION,
}
