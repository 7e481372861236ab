package com.selrilia.domain.model

data class RegSendPushExceptResponseModel(
    val errCd: String,
    val errMsg: String,
)
