package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

/*
* 필터의 컨텐츠를 가진 모델
* */
data class FilterContents(
    val firstContent: String,
    val secContents: String,
    val thirdContents: String = StringDecoder.decodeString(ByteArray(0), -1802080701, 430821023, false),
)
