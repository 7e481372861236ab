package com.selrilia.domain.model

data class SAuthLoginModel(
    val authType: SAuthTypeModel,
    val uniqueValue: String,
    val autoLogin: AutoLoginSettingValue,
)
