package com.selrilia.domain.model

data class PushTokenModel(
    val requestType: PushTokenRequestType,
    val ci: String,
    val ciEnc: String,
)
