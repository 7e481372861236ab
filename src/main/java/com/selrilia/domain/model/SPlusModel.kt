package com.selrilia.domain.model

data class SPlusModel(
    val resultCode: String,
    val resultYn: String,
    val encData: String,
)
