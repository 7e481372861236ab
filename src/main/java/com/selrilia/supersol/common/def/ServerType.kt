/*
 * Gives each server environment a fixed set of endpoints, and ServerInfo.currentServerType picks
 * which entry is in use. Some entries reuse the same values: apcHost and lifePushReceivedUrl are
 * identical in every entry, and DEV and DEV_DISTRIBUTED carry the same values throughout. apcHost
 * is a bare host name with no scheme, unlike the URL fields.
 */
package com.selrilia.supersol.common.def

enum class ServerType(
    val sntUrl: String,
    val shinhanSignUrl: String,
    val apcHost: String,
    val lifePushReceivedUrl: String,
) {
    // 운영
    PROD(
        sntUrl = "https://snt.example",
        shinhanSignUrl = "https://cert.example",
        apcHost = "apc.example",
        lifePushReceivedUrl = "http://push.example:8080",
    ),

    // 개발계
    DEV(
        sntUrl = "https://snt-dev.example",
        shinhanSignUrl = "https://cert-dev.example",
        apcHost = "apc.example",
        lifePushReceivedUrl = "http://push.example:8080",
    ),

    // 테스트계
    STG(
        sntUrl = "https://snt-stg.example",
        shinhanSignUrl = "https://cert-dev.example",
        apcHost = "apc.example",
        lifePushReceivedUrl = "http://push.example:8080",
    ),

    // 분산센터
    DISTRIBUTED(
        sntUrl = "https://snt-dist.example",
        shinhanSignUrl = "https://cert-dev.example",
        apcHost = "apc.example",
        lifePushReceivedUrl = "http://push.example:8080",
    ),

    // 개발계 + 분산센터
    DEV_DISTRIBUTED(
        sntUrl = "https://snt-dev.example",
        shinhanSignUrl = "https://cert-dev.example",
        apcHost = "apc.example",
        lifePushReceivedUrl = "http://push.example:8080",
    ),
    /**
     * The semicolon ends the entry list, and Kotlin requires it before the class body can declare
     * further members such as safeOnPushUrl.
     */
    ;

    // The SafeOn push host (NetworkModule, Host.SAFE_ON_PNS) is in no file: empty, so that retrofit stops at baseUrl.
    val safeOnPushUrl: String get() = ""
}
