package com.selrilia.shared_platform.domain.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys match the property names; a missing key leaves null.
 */
data class ResponseVerGridItem(
    @SerializedName("shplusDplyDsU")
    @Expose
    val shplusDplyDsU: String ? = null,
    @SerializedName("shplusDplyMngno")
    @Expose
    val shplusDplyMngno: String? = null
)
