/*
 * Pairs a detected app's display name with its identifier, both required.
 */
package com.selrilia.domain.model

data class DetectedAppData(
    val appName: String,
    val appId: String,
)
