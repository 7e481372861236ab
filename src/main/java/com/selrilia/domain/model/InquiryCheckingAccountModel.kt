/*
 * Bundles an account inquiry's request values as one immutable set of strings.
 */
package com.selrilia.domain.model

/**
 * Only acno is required; others default, with numbers kept as strings like "10".
 */
data class InquiryCheckingAccountModel(
    val acno: String,
    val guAcnoS11: String = "",
    val inqrG: String = "0",
    val qyStd: String = "",
    val qyEdd: String = "",
    val sortG: String = "1",
    val inqrCnt: String = "10",
    val seqG: String = "0",
    val seqTrxno: String = "0",
    val seqSubTrxno: String = "0",
    val ver: String = "",
    val inqrU: String = "0"
)
