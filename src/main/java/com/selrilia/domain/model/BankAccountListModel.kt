/*
 * Immutable data holder of String fields, typed as an InBoxBaseModel; as a data class it gets
 * value-based equals, hashCode, copy and toString.
 */
package com.selrilia.domain.model

/**
 * Every parameter is a non-null String, so callers must supply all sixteen; the four override
 * properties implement members declared by InBoxBaseModel.
 */
data class BankAccountListModel (
    val cifNo: String,
    val juminNo: String,
    val accountFilterType: String,
    val subChanG: String,
    val chanG: String,
    val trmGS1:String,
    val trmNatvNoS200:String,
    val trmTokenS4000:String,
    val cusnoS10:String,
    val bnkCusYnVS5:String,
    val hpNo:String,
    val ciNoS100:String,
    override val macAdr1S64:String,
    override val macAdr2S64:String,
    override val verS10:String,
    override val easyviewYnS1:String
) : InBoxBaseModel()
