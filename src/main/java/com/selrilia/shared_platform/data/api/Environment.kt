package com.selrilia.shared_platform.data.api

/** The servers a program runs against; SHSPProperty.environment holds one (or its name). */
enum class Environment {
    PRODUCT, DEVELOP, TEST
}
