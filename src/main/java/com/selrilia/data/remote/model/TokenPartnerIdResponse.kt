package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 토큰 서버 응답 DTO
 * 
 * - 서버로부터 받은 토큰
 */
@Serializable
data class TokenPartnerIdResponse(
    val sgpToken: String?
)
