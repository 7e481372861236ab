/*
 * Serializable request model with two string fields, one defaulted from a decoded constant.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Callers must supply dtFormat; inqrGs20 falls back to StringDecoder's result when omitted.
 */
@Serializable
data class SPlusGetServerTimeRequest(
	val inqrGs20: String = StringDecoder.decodeString(1430453454, -619396243, 1307505405, 387587430, byteArrayOf(), false),
	val dtFormat: String,
)
