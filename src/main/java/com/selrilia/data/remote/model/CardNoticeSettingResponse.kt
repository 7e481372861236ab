package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * 카드 공지 설정 응답 모델
 */
@Serializable
data class CardNoticeSettingResponse(
    val status: String = StringDecoder.decode(1494634862, ByteArray(0), 1738825123, false)
)
