/*
 * Carries device and network identity values as required strings; data-class equality compares all
 * nine.
 */
package com.selrilia.domain.model

data class Device(
    val model: String,
    val osVersion: String,
    val deviceId: String,
    val uuid: String,
    val macAddress: String,
    val mOtpSeed: String,
    val telecom: String,
    val summaryInfo: String,
    val manufacturer: String
)
