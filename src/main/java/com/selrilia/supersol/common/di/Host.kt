package com.selrilia.supersol.common.di

/**
 * Host 타입 정의
 */
enum class Host {
    /**
     * SNT 서버
     */
    SNT,

    /**
     * 생명 서버
     */
    LIFE,

    /**
     * 인증서버
     */
    SHINHAN_CERT,

    /** The safe-on push server (`NetworkModule`'s retrofit for it). */
    SAFE_ON_PNS
}
