/*
 * Holds app, device, client credential, channel and device summary strings together as one
 * immutable value.
 */
package com.selrilia.data.sharedplatform.model

data class SPlusInitializeData(
    val appName: String,
    val deviceId: String,
    val clientId: String,
    val clientSecret: String,
    val subChannel: String,
    val talkChannelId: String,
    val deviceInfoSummary: String,
)
