/*
 * Carries one analytics event's menu, scenario and step codes; item code and name may be omitted.
 */
package com.selrilia.domain.model

data class SPlusAnalyticsModel(
    val menu: String,
    val scenarioCode: String,
    val stepCode: String,
    val itemCode: String = "",
    val itemName: String = ""
)
