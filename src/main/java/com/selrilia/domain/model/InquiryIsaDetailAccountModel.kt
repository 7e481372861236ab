/*
 * Wraps one string field, acNo, in a data class with value equality.
 */
package com.selrilia.domain.model

data class InquiryIsaDetailAccountModel (
    val acNo: String
)
