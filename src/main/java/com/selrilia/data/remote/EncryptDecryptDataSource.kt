/*
 * Encrypts a token with AES-CBC and decrypts strings in the same format. requestEncrypt takes the
 * key value's first 10 characters plus PUBLIC_KEY, turns them into a 16-character key with
 * get16ByteKeyBySha256, and outputs a makeRandom prefix, those 10 characters, the /ENC/ delimiter
 * and the Base64 ciphertext, all URL-encoded. requestDecrypt reads those 10 characters back to
 * rebuild the key.
 */
package com.selrilia.data.remote

import android.text.TextUtils
import android.util.Base64
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import timber.log.Timber

class EncryptDecryptDataSource @Inject constructor() {

    /**
     * Returns "" for a blank key value, and null when any step throws, including a key value
     * shorter than 10 characters.
     */
    suspend fun requestEncrypt(strPublicKeyIn: String = PUBLIC_KEY, token: String): String? {

        Timber.d(TAG, "requestSecondEncrypt")

        // 암호화 값
        var strEncryptedValue: String? = null

        try {
            if (TextUtils.isEmpty(strPublicKeyIn) || TextUtils.isEmpty(strPublicKeyIn.trim())) {
                return ""
            }

            // 입력값 앞 10자리와 공유 키로 키 원본 구성 (최대 20자)
            var strTempValue = strPublicKeyIn.substring(0, 10) + PUBLIC_KEY
            if (strTempValue.length > 20) {
                strTempValue = strTempValue.substring(0, 20)
            }

            // These 16 ASCII characters are both the AES-128 key and the IV, so requestDecrypt can
            // rebuild both from the header.
            val strTempSvcID = get16ByteKeyBySha256(key = strTempValue)
            val keySpec = SecretKeySpec(strTempSvcID.toByteArray(Charsets.UTF_8), "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                keySpec,
                IvParameterSpec(strTempSvcID.toByteArray(Charsets.UTF_8))
            )
            // Base64.DEFAULT inserts line breaks into long output, and URLEncoder then
            // percent-encodes them.
            strEncryptedValue = String(
                Base64.encode(
                    cipher.doFinal(token.toByteArray(Charset.forName("UTF-8"))),
                    Base64.DEFAULT
                )
            )
            strEncryptedValue =
                "${makeRandom()}${strPublicKeyIn.substring(0, 10)}$UPPER_DELIM${strEncryptedValue}".let {
                    URLEncoder.encode(it, "UTF-8")
                }
        } catch (e: Exception) {
            Timber.d(TAG, "requestSecondEncrypt => Exception")
        }

        Timber.d(TAG, "strEncryptedValue = $strEncryptedValue")
        return strEncryptedValue
    }

    @Throws
    suspend fun get16ByteKeyBySha256(key: String): String {
        // Adding 256 forces three hex digits and the first is dropped: byte -1 gives 511, "1ff",
        // then "ff", and byte 10 gives 266, "10a", then "0a".
        val sb = StringBuffer()
        MessageDigest.getInstance("SHA-256").let {
            it.update(key.toByteArray())
            for (b in it.digest()) {
                sb.append(Integer.toString((b.toInt() and 255) + 256, 16).substring(1))
            }
        }
        // Only the first 16 of the 64 hex characters are kept.
        return sb.toString().substring(0, 16)
    }

    /**
     * 1000 plus a value in [0, 9000) truncates to 1000..9999, always 4 digits.
     */
    @Throws
    suspend fun makeRandom(): String =
        Integer.toString((1000.0 + Math.random() * 9000.0).toInt())

    companion object {
        private const val TAG = "PushTokenEncDataSource"
        private const val PUBLIC_KEY = "SHARED_KEY"

        private const val LOWER_DELIM = "/enc/"
        private const val UPPER_DELIM = "/ENC/"
    }

    /**
     * 복호화.
     */
    suspend fun requestDecrypt(strEncryptedValue: String): String {
        var strEnc = ""
        var header = ""
        try {
            // No URL decoding happens here, and either delimiter case splits the same way.
            val strValue = strEncryptedValue.replace(LOWER_DELIM, UPPER_DELIM)
            if (strValue.indexOf(UPPER_DELIM) > -1) {
                val replaceResult =
                    strValue.split(UPPER_DELIM).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                val replaceResultSize = replaceResult.size
                // With no delimiter or fewer than two parts, header and strEnc stay empty and ""
                // is returned.
                if (replaceResultSize >= 2) {
                    header = replaceResult[0]
                    strEnc = replaceResult[1]
                }
            }

            // 복호화에 사용할 키 재구성
            if (header.trim().isNotEmpty()
                && header.isNotEmpty() && header.length >= 14
                && strEncryptedValue.isNotEmpty() && strEncryptedValue.isNotEmpty()
            ) {
                // Characters 4 to 13 are the ones requestEncrypt placed after the 4-digit random
                // prefix, hence the minimum header length of 14.
                var strTempSvcID = header.substring(4, 14) + PUBLIC_KEY

                if (strTempSvcID.length > 20) {
                    strTempSvcID = strTempSvcID.substring(0, 20)
                }

                var cipher: Cipher? = null

                try {
                    val key16 = get16ByteKeyBySha256(strTempSvcID)
                    val keySpec = SecretKeySpec(key16.toByteArray(Charsets.UTF_8), "AES")
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher?.init(
                        Cipher.DECRYPT_MODE,
                        keySpec,
                        IvParameterSpec(key16.toByteArray(Charsets.UTF_8))
                    )
                } catch (e: Exception) {
                }

                // If key setup failed, or doFinal throws below, the split ciphertext is returned
                // unchanged.
                if (null != cipher) {
                    // 복호화 진행
                    strEnc = String(
                        cipher!!.doFinal(
                            Base64.decode(strEnc, Base64.DEFAULT)
                        ), Charset.forName("UTF-8")
                    )
                }
            }
        } catch (e: Exception) {
            // 실패 시 분리된 암호문을 그대로 반환
        }

        return strEnc
    }
}
