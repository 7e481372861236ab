package com.selrilia.shared_platform.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkGridItem

/**
 * appLinkGrid is null, not empty, when the response lacks the key.
 */
data class ResponseAppLinkGridList (
    @Expose
    @SerializedName("appLinkGrid")
    val appLinkGrid: List<ResponseAppLinkGridItem>? = null,

)
