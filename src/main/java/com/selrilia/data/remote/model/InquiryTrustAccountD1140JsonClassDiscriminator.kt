package com.selrilia.data.remote.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * 다형적 직렬화 시 서브클래스를 구분하는 필드 이름을 담은 [JsonClassDiscriminator] 주석 인스턴스를 만듭니다.
 */
@OptIn(ExperimentalSerializationApi::class)
internal fun InquiryTrustAccountD1140JsonClassDiscriminator(discriminatorName: String): JsonClassDiscriminator =
    JsonClassDiscriminator(discriminatorName)
