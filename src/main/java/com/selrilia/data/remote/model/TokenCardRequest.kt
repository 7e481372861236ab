/*
 * Holds a kotlinx-serializable request body with the action, device and model identifiers, app and
 * OS versions, push token and ci fields; callers must supply the fields that have no default.
 */
package com.selrilia.data.remote.model

import android.os.Build
import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * state and deviceType default to StringDecoder calls with identical arguments, and osVer defaults
 * to the Android release string of the running device.
 */
@Serializable
data class TokenCardRequest(
	val action: String,
	val appID: String = StringDecoder.decodeWithTwoKeys(2023722041, -1689548086, byteArrayOf(), false),
	val state: String = StringDecoder.decodeWithFourKeys(
		-1989981388,
		1771523429,
		-1675567224,
		-1711004369,
		byteArrayOf(),
		false
	),
	val deviceType: String = StringDecoder.decodeWithFourKeys(
		-1989981388,
		1771523429,
		-1675567224,
		-1711004369,
		byteArrayOf(),
		false
	),
	val deviceId: String,
	val model: String,
	val osVer: String = Build.VERSION.RELEASE,
	val encPushToken: String,
	val appVer: String,
	val encCi: String
)
