/*
 * Holds one OTP operation's outcome; version, otpNumber and alias default to empty when unset.
 */
package com.selrilia.data.mobileotp.model

data class MobileOtpResult(
    val type: MobileOTPType,
    val isSuccess: Boolean,
    val resultCode: String,
    val resultMsg: String,
    val version: String = "",
    val otpNumber: String = "",
    val alias: List<String> = listOf(),
)
