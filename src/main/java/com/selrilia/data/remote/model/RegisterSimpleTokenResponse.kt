/*
 * Models a serializable response with error codes and messages, certificate and customer
 * identifiers, and PIN lock and error-count fields, all kept as strings.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Only errCd and errMsg must be present when decoding. Each other field falls back to the same
 * StringDecoder.decode call when missing. Counts such as pinErorCnt arrive as text, not numbers.
 */
@Serializable
data class RegisterSimpleTokenResponse (
    val errCd:String,
    val errMsg:String,

    val caErrCd:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),
    val caErrMsg:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),

    val certSeqNo:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),
    val custId:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),

    val certSttsDcd:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),   //공동인증서 상태
    val pinLockTs:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),
    val pinLockYn:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),
    val pinErorCnt:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false),
    //간편인증 비밀번호 오류 허용 횟수
    val pinMaxErorAlwnCnt:String = StringDecoder.decode(ByteArray(0), -1949553037, -821391924, false)
)
