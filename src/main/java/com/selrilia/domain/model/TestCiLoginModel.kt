package com.selrilia.domain.model

data class TestCiLoginModel(
    val testCi: TestCiModel,
    val member: String,
    val memberStatus: String,
    val comEfDate: String,
    val comEfSerialno: String,
)
