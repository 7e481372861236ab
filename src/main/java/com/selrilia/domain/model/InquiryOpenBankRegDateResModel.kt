/*
 * Registration-date response; isFirstRegYn is true unless given.
 */
package com.selrilia.domain.model

data class InquiryOpenBankRegDateResModel(
    val isFirstRegYn: Boolean = true,
    val userStatus: String,
    val regDate: String            // 등록 일시
)
