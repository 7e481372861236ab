/*
 * Describes a scenario as Gson reads it from JSON: a named, coded entry that holds a list of
 * steps, each parsed into the nested Step type.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a missing key leaves null. stepCnt is read from its own key
 * and is not derived from step.
 */
data class ResScenarioGridItem(
    @SerializedName("category")    @Expose val category: String? = null,
    @SerializedName("code")    @Expose val code: String? = null,
    @SerializedName("hrnkCode")    @Expose val hrnkCode: String? = null,
    @SerializedName("name")  @Expose val name: String? = null,
    @SerializedName("step")    @Expose val step: List<Step>? = null,
    @SerializedName("stepCnt")    @Expose val stepCnt: Int? = null,
    @SerializedName("type")    @Expose val type: String? = null
) {
    /**
     * isStart is kept as a String rather than a Boolean, so callers must compare its text.
     */
    data class Step(
        @SerializedName("code")    @Expose val code: String? = null,
        @SerializedName("isStart")    @Expose val isStart: String? = null,
        @SerializedName("name")    @Expose val name: String? = null,
        @SerializedName("type")    @Expose val type: String? = null,
    )
}
