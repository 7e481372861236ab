/*
 * Holds the parameters of a savings account inquiry. Only acno, qyStd and qyEdd must be given, and
 * every other field has a default.
 */
package com.selrilia.domain.model

/**
 * The fields declared var can be changed after the object is constructed.
 */
data class InquirySavingsAccountModel (
    val acno: String,
    val inqrG: String = "0",
    val qyStd: String,
    val qyEdd: String,
    var sortG: String = "1",
    val ver: String = "",
    var guAcno: String = "",
    var term: String = "",
    var count: String? = "",
    var series: String? = "",
    var seriesNo: String = "",
    var seriesSubNo: String = "",
    var isEmployee: String? = null,
    var pwd: String? = null,
    var category: String? = null,
    var serviceCode: String = ""
)
