package com.selrilia.shared_platform.data.api

import java.util.Base64

/**
 * Server addresses of the shared platform, Base64-encoded as SHSPCommonUtil.decodeDomain()
 * reads them. Every environment (pro, dev, dev_dst, test, test2) of an entry is served by the
 * server that the system property "shsp.server" names (this machine by default), under the
 * entry's own path.
 */
enum class Domain(private val path: String) {
    OPENAPI_BANK("openapi/bank"),
    OPENAPI_CARD("openapi/card"),
    OPENAPI_INVESTMENT("openapi/investment"),
    OPENAPI_LIFE("openapi/life"),
    OPENAPI_SAVINGS("openapi/savings"),
    OPENAPI_JEJU("openapi/jeju"),
    CONTENTS_BANK("contents/bank/"),
    CONTENTS_BANK_LEGACY("contents/bank_legacy/"),
    CONTENTS_BANK_ASIS("contents/bank_asis/"),
    CONTENTS_CARD("contents/card/"),
    CONTENTS_CARD_LEGACY("contents/card_legacy/"),
    CONTENTS_CARD_ASIS("contents/card_asis/"),
    CONTENTS_INVEST("contents/invest/"),
    CONTENTS_INVEST_LEGACY("contents/invest_legacy/"),
    CONTENTS_INVESTMENT_ASIS("contents/investment_asis/"),
    CONTENTS_LIFE("contents/life/"),
    CONTENTS_LIFE_LEGACY("contents/life_legacy/"),
    CONTENTS_LIFE_ASIS("contents/life_asis/"),
    CONTENTS_PLUS("contents/plus/"),
    CONTENTS_PLUS_LEGACY("contents/plus_legacy/"),
    CONTENTS_ONE("contents/one/"),
    CONTENTS_GLOBAL_LEGACY("contents/global_legacy/"),
    CONTENTS_POINT_ASIS("contents/point_asis/"),
    STATIC("static"),
    BXM_NEW_APP("bxm/newapp/"),
    BXM_PLUS("bxm/plus/");

    private fun encoded(environment: String): String {
        val server = System.getProperty("shsp.server", "http://localhost:8080").trimEnd('/')
        return Base64.getEncoder().encodeToString("$server/$environment/$path".toByteArray(Charsets.UTF_8))
    }

    val pro: String get() = encoded("pro")
    val dev: String get() = encoded("dev")
    val dev_dst: String get() = encoded("dev_dst")
    val test: String get() = encoded("test")
    val test2: String get() = encoded("test2")
}
