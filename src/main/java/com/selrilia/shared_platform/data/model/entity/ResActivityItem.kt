/*
 * Models one activity that Gson reads from JSON, holding its steps as a nested list of ResStepItem
 * objects.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The step list stays null, not empty, when the JSON lacks that key.
 */
data class ResActivityItem(
        @Expose
        @SerializedName("category")
        val category: String? = null,

        @Expose
        @SerializedName("code")
        val code: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("step")
        val step: List<ResStepItem>? = null,

        @Expose
        @SerializedName("type")
        val type: String? = null
)
