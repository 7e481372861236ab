package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InquirySavingsAccountResponse(
    val REC: List<History> = emptyList()
)
