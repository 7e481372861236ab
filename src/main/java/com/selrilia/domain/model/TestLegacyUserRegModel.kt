package com.selrilia.domain.model

/**
 * A legacy app user that the developer menu registers on this device for testing.
 */
data class TestLegacyUserRegModel(
    val deviceId: String,
    val pushToken: String,
    val needUpgrade: Boolean,
)
