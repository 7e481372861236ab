package com.selrilia.domain.model

enum class UserMainType {
    SUPER_SOL_MAIN,
    MSG_BOX,
    EASY_VIEW,
}
