/*
 * Holds six deposit amounts, a rate and an mkdt value, all as strings.
 */
package com.selrilia.domain.model

data class InquiryIsaDetailAccountInfoResModel(
    val mkdt: String,
    val depositAmt1: String,
    val depositAmt2: String,
    val depositAmt3: String,
    val depositAmt4: String,
    val depositAmt5: String,
    val depositAmt6: String,
    val rate: String
)
