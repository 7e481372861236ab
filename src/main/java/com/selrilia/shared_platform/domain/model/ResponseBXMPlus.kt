/*
 * Holds a response split into header and body maps whose values stay untyped.
 */
package com.selrilia.shared_platform.domain.model

data class ResponseBXMPlus(
    val dataHeader: Map<String, Any>? = null,
    val dataBody: Map<String, Any>? = null
) {
    /**
     * Typed form of four header result strings, each nullable.
     */
    data class DataHeader(
        val result: String? = null,
        val resultCode: String? = null,
        val resultDetail: String? = null,
        val resultMsg: String? = null
    )
}
