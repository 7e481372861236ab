package com.selrilia.shared_platform.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuGridItem

/**
 * A missing or null "menuGrid" key leaves this null, not empty.
 */
data class ResponseMenuGridList(
    @Expose
    @SerializedName("menuGrid") val menuGrid: List<ResponseMenuGridItem>? = null
)
