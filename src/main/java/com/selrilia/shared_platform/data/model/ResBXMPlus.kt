/*
 * Gson model for a response with a header map and a body map, both kept as untyped key-value data.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResBXMPlus(
    @Expose
    @SerializedName("dataHeader") val dataHeader: Map<String, Any>? = null,
    @Expose
    @SerializedName("dataBody") val dataBody: Map<String, Any>? = null,
) {
    /**
     * Typed header of four nullable strings (result, code, detail, message), each left null when
     * its JSON key is absent.
     */
    data class DataHeader(
        @Expose
        @SerializedName("result") val result: String? = null,
        @Expose
        @SerializedName("resultCode") val resultCode: String? = null,
        @Expose
        @SerializedName("resultDetail") val resultDetail: String? = null,
        @Expose
        @SerializedName("resultMsg") val resultMsg: String? = null,
    )
}
