package com.selrilia.domain.model

enum class SAuthTypeModel {
    PIN,
    PATTERN,
    BIO,
    AUTO,
}
