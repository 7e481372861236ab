/*
 * Holds job progress as current and max counts; nothing checks that current stays within max.
 */
package com.selrilia.domain.model

data class ScrapJobProgressModel(
    val current: Int,
    val max: Int,
    val jobId: Any
)
