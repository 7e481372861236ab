package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * 암호화 키와 암호문을 담는 읽지 않은 카드 응답.
 */
@Serializable
data class CardUnreadResponse(
    val encryptionKey: String = StringDecoder.decode(-1899093044, 1157457431, -1915634873, ByteArray(0), -676297838, false),
    val encryptedText: String? = null,
)
