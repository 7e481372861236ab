package com.selrilia.domain.model

//대출계좌상세
data class InquiryLoanAccountInfoModel(
    val acno: String,
    var inqrG: String = "1"

)
