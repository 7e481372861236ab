/*
 * Plain data holder whose nine string properties kotlinx.serialization maps to same-named keys of
 * one encoded request.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding input that lacks any key fails.
 */
@Serializable
data class ChangeAlimiPinRequest(
    val ciNoS100: String,
    val bfPinNoS24: String,
    val newPinNoS24: String,
    val newPinNo2S24: String,
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
)
