package com.selrilia.domain.model

enum class BarcodeType {
    CODE_128,
    QR_CODE,
}
