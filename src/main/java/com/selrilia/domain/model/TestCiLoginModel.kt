package com.selrilia.domain.model

data class TestCiLoginModel(
    val testCi: TestCiModel,
    val member: String,
    val memberStatus: String,
    val bankLoginDt: String,
    val comEfSerialno: String,
)
