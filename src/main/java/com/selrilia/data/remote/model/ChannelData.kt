/*
 * Carries nine string values for a device's channel, push token, identifiers and app version.
 */
package com.selrilia.data.remote.model

data class ChannelData(
    val subChannelType: String,
    val channelType: String,
    val serviceType: String,
    val deviceType: String,
    val deviceId: String,
    val pushToken: String,
    val uuid1: String,
    val uuid2: String,
    val appVersionName: String
)
