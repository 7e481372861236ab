package com.selrilia.shared_platform

/**
 * Settings for reaching one gateway; accessTokenPath may be null.
 */
internal data class GatewayAddress(
    val target: String, // 호스트 주소
    val accessTokenEnabled: Boolean, // 액세스 토큰 필요 여부
    val targetCharset: String, // 캐릭터셋 타입
    val apiDomain: String, // API Domain
    val accessTokenPath: String? // 액세스 토큰 패스
)
