package com.selrilia.domain.model

data class PushTokenModel(
    val action: PushTokenRequestType,
    val ci: String,
    val encCi: String,
)
