/*
 * Gson model wrapping the menuGrid array as a list of ResMenuGridItem, left null when the key is
 * missing.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.data.model.entity.ResMenuGridItem

data class ResMenuGridList(
    @Expose
    @SerializedName("menuGrid") val menuGrid: List<ResMenuGridItem>? = null
)
