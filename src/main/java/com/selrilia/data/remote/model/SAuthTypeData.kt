package com.selrilia.data.remote.model

/**
 * Declaration order sets ordinal; reordering changes ordinal and compareTo results.
 */
enum class SAuthTypeData {
    /**
     * 소셜플러스 핀 타입의 인증
     */
    PIN,

    /**
     * 소셜플러스 패턴 타입의 인증
     */
    PATTERN,

    /**
     * 생체 인증
     */
    BIO,

    AUTO
}
