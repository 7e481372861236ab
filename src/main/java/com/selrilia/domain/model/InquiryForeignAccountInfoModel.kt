/*
 * Holds one account record as an immutable data class: several forms of the account number, a
 * currency, a product code and an offset flag.
 */
package com.selrilia.domain.model

/**
 * Only subjectName and trn have defaults (empty and "0"), so every other field must be passed.
 */
data class InquiryForeignAccountInfoModel(
    val subjectName: String = "",
    val acnoG: String,
    val acno: String,
    val acnoOrigin: String,
    val guAcno: String,
    val isNewAccountConvert: Boolean,
    val acnoDisplay: String,
    val acnoForBranch: String,
    val currency: String,
    val productCode: String,
    val offsetYn: Boolean,
    val trn: String = "0",
)
