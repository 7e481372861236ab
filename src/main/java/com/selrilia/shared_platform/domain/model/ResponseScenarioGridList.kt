package com.selrilia.shared_platform.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.domain.model.entity.ResponseScenarioGridItem

/**
 * A missing or null "scenarioGrid" key leaves this null, not empty.
 */
data class ResponseScenarioGridList(
    @Expose
    @SerializedName("scenarioGrid") val scenarioGrid: List<ResponseScenarioGridItem>? = null
)
