/*
 * Gson model wrapping the scenarioGrid array as a ResScenarioGridItem list, left null if the key
 * is missing.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.data.model.entity.ResScenarioGridItem

data class ResScenarioGridList(
    @Expose
    @SerializedName("scenarioGrid") val scenarioGrid: List<ResScenarioGridItem>? = null
)
