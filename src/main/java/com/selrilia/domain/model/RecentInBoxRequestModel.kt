/*
 * Pairs a start and end date with a string-to-string map.
 */
package com.selrilia.domain.model

import java.util.Date
import java.util.HashMap

data class RecentInBoxRequestModel(
    val startDate: Date,
    val endDate: Date,
    val seqNoMap: HashMap<String,String>,
)
