/*
 * Describes a scenario and its list of steps, with every field nullable and defaulting to null.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseScenarioGridItem(
    val category: String? = null,
    val code: String? = null,
    val hrnkCode: String? = null,
    val name: String? = null,
    val step: List<Step>? = null,
    val stepCnt: Int? = null,
    val type: String? = null
) {
    /**
     * A step stores isStart as a nullable string, not a Boolean.
     */
    data class Step(
        val code: String? = null,
        val isStart: String? = null,
        val name: String? = null,
        val type: String? = null
    )
}
