package com.selrilia.shared_platform.domain.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent JSON keys parse without error.
 */
data class ResponseStepItem(
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("isStart")
    @Expose
    val isStart: Boolean? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    /** The scenario (activity code) the step belongs to, set when the steps are indexed. */
    var scenario: String? = null
)
