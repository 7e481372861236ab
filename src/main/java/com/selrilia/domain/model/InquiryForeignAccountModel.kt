/*
 * Immutable account record with several forms of the account number, currency and product fields;
 * unlike the info model, it has no offset flag.
 */
package com.selrilia.domain.model

/**
 * Six fields have defaults: trn defaults to "0" and the other five to empty strings. productCode
 * is optional here but required in the info model.
 */
data class InquiryForeignAccountModel(
    val subjectName: String = "",
    val productRegistrationName: String = "",
    val acnoG: String,
    val acno: String,
    val acnoOrigin: String,
    val guAcno: String,
    val isNewAccountConvert: Boolean,
    val acnoDisplay: String,
    val acnoForBranch: String,
    val currency: String,
    val productCode: String = "",
    val trn: String = "0",
    val qyStd: String = "",
    val qyEdd: String = ""
)
