/*
 * Describes one activity and its list of step items, all fields optional.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseActivityItem(
    val category : String? = null,
    val code : String? = null,
    val name: String? = null,
    val step : List<ResponseStepItem>? = null,
    val type : String? = null
)
