/*
 * Holds the result of a PIN verification call as a serializable data class: two required error
 * fields and nine optional string fields, each defaulting to the same call's result.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * In decoding, errCd and errMsg must be present or it fails; the other fields may be absent and
 * then take their defaults. Counts and timestamps are strings, so comparing them as numbers needs
 * parsing.
 */
@Serializable
data class VerifyAuthPinResponse(
    val errCd: String,
    val errMsg: String,
    val caErrCd: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val caErrMsg: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val custId: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val certSeqNo: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val certSttsDcd: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val pinLockTs: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val pinLockYn: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val pinErrorCnt: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
    val pinMaxErrorAlwnCnt: String = STLnwi.STLnwy(ByteArray(0), -1466598062, 1080520291, -1961924598, false),
)
