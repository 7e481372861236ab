/*
 * Gson model for an activity payload: two lists, each paired with its own description string, plus
 * an overall description.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.data.model.entity.ResActivityItem
import com.selrilia.shared_platform.data.model.entity.ResInItem

data class ResActivityData (
    @Expose
    @SerializedName("activity")
    val activity: List<ResActivityItem>? = null,

    @Expose
    @SerializedName("activityDescription")
    val activityDescription: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("inList")
    val inList: List<ResInItem>? = null,

    @Expose
    @SerializedName("inListDescription")
    val inListDescription: String? = null,

    )
