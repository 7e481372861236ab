package com.selrilia.domain.model

class ReductionSignDataModel(
    val signData: ByteArray,
    val signDataType: SignDataType,
) {
    enum class SignDataType {
        TEXT,
        DIGEST,
    }
}
