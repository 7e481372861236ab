/*
 * Sealed serializable base: every subclass must supply these four abstract string properties.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
sealed class InBoxBaseRequest {
    abstract val verS10: String
    abstract val macAdr1S64: String
    abstract val macAdr2S64: String
    abstract val easyviewYnS1: String
}
