package com.selrilia.shared_platform.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Header and body stay untyped maps, so Gson delivers their JSON numbers as Double.
 */
data class ResponseBXMNewApp(
    @Expose
    @SerializedName("dataHeader")
    val dataHeader: Map<String, Any>? = null,

    @Expose
    @SerializedName("dataBody")
    val dataBody: Map<String, Any>? = null,
) {

    /**
     * Typed shape of the header fields. dataHeader above stays a Map, so reading it this way needs
     * a conversion.
     */
    data class DataHeader(
        @Expose
        @SerializedName("result")
        val result: String? = null,

        @Expose
        @SerializedName("resultCode")
        val resultCode: String? = null,

        @Expose
        @SerializedName("resultDetail")
        val resultDetail: String? = null,

        @Expose
        @SerializedName("resultMsg")
        val resultMsg: String? = null,
    )
}
