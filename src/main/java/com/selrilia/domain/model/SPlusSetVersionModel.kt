package com.selrilia.domain.model

sealed class SPlusSetVersionModel {
    data object Success : SPlusSetVersionModel()
    data object Failure : SPlusSetVersionModel()
}
