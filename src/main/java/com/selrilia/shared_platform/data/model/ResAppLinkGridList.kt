/*
 * Gson wrapper for the remoteGetAppLinkGridData response, holding the appLinkGrid array or null
 * when the key is absent.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.data.model.entity.ResAppLinkGridItem

data class ResAppLinkGridList (
    @Expose
    @SerializedName("appLinkGrid")
    val appLinkGrid: List<ResAppLinkGridItem>? = null,

)
