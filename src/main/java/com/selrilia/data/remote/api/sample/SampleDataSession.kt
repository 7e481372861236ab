/*
 * Serializable model pairing a list of Grid entries with a separate count.
 */
package com.selrilia.data.remote.api.sample

import kotlinx.serialization.Serializable

/**
 * subGridCnt is stored as given, not computed from subGrid01's size.
 */
@Serializable
data class SampleDataSession(
    val subGrid01: List<Grid>,
    val subGridCnt: Int
)
