package com.selrilia.domain.model

//isa 잔액조회
data class InquiryIsaDetailAccountResModel(
    val mkdt: String,
    val depositAmt1: String,
    val depositAmt2: String,
    val depositAmt3: String,
    val depositAmt4: String,
    val depositAmt5: String,
    val depositAmt6: String
)
