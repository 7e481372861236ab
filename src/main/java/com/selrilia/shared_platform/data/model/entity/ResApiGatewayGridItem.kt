/*
 * Maps one gateway row from JSON through Gson; every field is a nullable string, so a missing key
 * leaves its field null.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResApiGatewayGridItem(
        @Expose
        @SerializedName("auth")
        val auth: String? = null,

        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("method")
        val method: String? = null,

        @Expose
        @SerializedName("timeout")
        val timeout: String? = null,

        @Expose
        @SerializedName("url")
        val url: String? = null
)
