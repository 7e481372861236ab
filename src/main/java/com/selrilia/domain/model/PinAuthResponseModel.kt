package com.selrilia.domain.model

data class PinAuthResponseModel(
    val errCd: String,
    val errMsg: String,
    val caErrCd: String,
    val caErrMsg: String,
    val certSeqNo: String,
    val custId: String,
    val simpleToken: String?,
    val certSttsDcd: String,
    val pinLockTs: String,
    val pinLocked: Boolean,
    val pinErrorCount: Int,
    val pinMaxErrorCount: Int,
)
