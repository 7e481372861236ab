/*
 * Holds one progress report: current out of max steps for the given job id.
 */
package com.selrilia.data.scrap.model

data class ScrapJobProgressData(
    val current: Int,
    val max: Int,
    val jobId: Any
)
