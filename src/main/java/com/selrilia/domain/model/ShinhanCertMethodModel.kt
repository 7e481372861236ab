package com.selrilia.domain.model

enum class ShinhanCertMethodModel {
    PIN,
    PATTERN,
    BIO,
}
