/*
 * Holds two required strings returned by a bank server date-time inquiry.
 */
package com.selrilia.domain.model

data class InquiryCurrentDateTimeOfBankServerModel(
    val bdtInqrGS20: String,
    val dtFrmtS20: String,
)
