/*
 * Serializable data model holding scno, birth and userTelNo, with sauthJoinG and userTelNo
 * defaulting to values returned by STLnwi calls.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Only scno and birth have no defaults, so every construction must supply them.
 */
@Serializable
data class SAuthPinValidation(
    val sauthJoinG: String = STLnwi.STLnwx(2141994093, 194309674, byteArrayOf(-14), false),
    val scno: String,
    val birth: String,
    val userTelNo: String = STLnwi.STLnwv(ByteArray(0), 319954625, 1968235432, false),
)
