package com.selrilia.domain.model

data class VerifySecurityMediaModel(
    val isSuccessful: Boolean,
    val errorMessage: String,
    val guideMessage: String,
    val errorCount: Int,
    val programId: String?,
)
