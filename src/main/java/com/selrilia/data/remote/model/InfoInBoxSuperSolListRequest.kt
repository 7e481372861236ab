/*
 * Serializable request body for an inbox list query, carrying filter, channel, terminal and
 * customer fields, with four device and version properties overriding those declared by
 * InBoxBaseRequest.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String without a default, so callers must supply each one when
 * building the request.
 */
@Serializable
data class InfoInBoxSuperSolListRequest(
    val confirmYn: String,
    val category: String,
    val sequence: String,
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val cusnoS10: String,
    val hpNo: String,
    val ciNoS100: String,
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String,
) : InBoxBaseRequest()
