/*
 * Immutable record of string fields, all required at construction, with generated equality,
 * hashing and copy.
 */
package com.selrilia.domain.model

/**
 * The four override properties fulfil members declared by InBoxBaseModel, so code typed against
 * that base can read them.
 */
data class InfoInBoxSuperSolListModel(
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
    override val easyviewYnS1: String
) : InBoxBaseModel()
