package com.selrilia.domain.model

/**
 * One device check result sent to the fraud detection server: the check, its name and the
 * result as JSON text.
 */
data class NativeRtnVal(
    val checkCode: String,
    val checkName: String,
    val result: String,
)
