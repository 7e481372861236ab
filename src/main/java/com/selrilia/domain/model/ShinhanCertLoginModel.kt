package com.selrilia.domain.model

data class ShinhanCertLoginModel(
    val signTxId: String,
    val certTxId: String,
    val method: ShinhanCertMethodModel,
    val autoLogin: AutoLoginSettingValue,
)
