/*
 * Defines a kotlinx-serializable request body extending InBoxBaseRequest, overriding four of its
 * properties and adding required terminal, customer and channel strings.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * procGS1 takes its default from STLnwi.STLnxf, while sendSeq and date default to null, so callers
 * can omit them.
 */
@Serializable
data class SuperSolMarkAsReadRequest(
    val procGS1: String = STLnwi.STLnxf(-1713115172, -520400456, -634385282, byteArrayOf(), 507422814, false),
    val sendSeq: String? = null,
    val date: String? = null,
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
    override val easyviewYnS1: String
) : InBoxBaseRequest()
