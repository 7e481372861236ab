package com.selrilia.domain.model

/**
 * What a unique value is translated into a simple token for. isRegister is set when the token
 * registers a new credential rather than authenticating with one.
 */
data class SimpleTokenTranslateType(
    val certType: SAuthCertType,
    val authType: SAuthTypeModel,
    val isRegister: Boolean,
)
