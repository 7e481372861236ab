package com.selrilia.domain.model

data class SignUpCompleteModel(
    val rowId: String,
)
