package com.selrilia.data.sharedplatform.model

enum class SPlusApiErrorCode {
    UNKNOWN,
    EMPTY_BODY,
    NOT_INITIALIZED,
}
