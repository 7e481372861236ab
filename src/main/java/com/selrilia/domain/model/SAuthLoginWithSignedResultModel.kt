package com.selrilia.domain.model

data class SAuthLoginWithSignedResultModel(
    val authType: SAuthTypeModel,
    val signedURLEncodedBase64String: String,
    val needUserName: String?,
)
