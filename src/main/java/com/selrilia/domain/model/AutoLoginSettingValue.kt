package com.selrilia.domain.model

enum class AutoLoginSettingValue {
    ENABLE,
    DISABLE,
    NO_CHANGE,
}
