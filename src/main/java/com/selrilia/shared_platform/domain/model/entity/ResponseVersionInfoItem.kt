package com.selrilia.shared_platform.domain.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With nullable defaults, an empty JSON object still parses, giving all-null fields.
 */
data class ResponseVersionInfoItem(
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("category")
    @Expose
    val category: String? = null,
    @SerializedName("path")
    @Expose
    val path: String? = null,
    @SerializedName("version")
    @Expose
    val version: String? = null
)
