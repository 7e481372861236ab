package com.selrilia.supersol.common.extension

import android.util.Base64

import java.util.Formatter

import timber.log.Timber

/**
 * @description - 바이트 -> 16진수 문자열
 */
fun ByteArray.toHexString() = Formatter().apply { for (it in this@toHexString) format("%02x", it) }.toString()

/**
 * @description - 16진수 문자열 -> 바이트 배열
 *
 * 16진수 문자열에 공백이 존재하는 경우 디코딩 실패하고 에러 로그를 남김. null return
 *
 *
 * @receiver String
 * @return ByteArray?
 */
fun String.decodeHexToByteArray() =
    try {
        // Odd length leaves a one-digit last chunk, so "abc" gives 0xab, 0x0c. Any non-hex
        // character gives null.
        chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    } catch (e: Exception) {
        Timber.e("Failed to decode hex string to byte array.")
        null
    }

fun String.toByteArrayHexString(): String {
    // Encodes as UTF-8, so "A" gives "41".
    return this.toByteArray().toHexString()
}

fun String.toHexStringByteArray() =
    ByteArray(length / 2) {
        // length / 2 drops a trailing odd character, and non-hex input throws instead of returning
        // null.
        substring(2 * it, 2 * it + 2).toShort(16).toByte()
    }

/**
 * @description - 바이트 배열 -> Base64 문자열
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.encodeToBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)

/**
 * @description - 바이트 배열 -> Base64 문자열
 * NO_WRAP/NO_PADDING
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.encodeToBase64NoPaddingWrap(): String = Base64.encodeToString(this, Base64.NO_WRAP or Base64.NO_PADDING)
