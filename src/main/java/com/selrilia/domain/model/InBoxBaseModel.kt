/*
 * Declares the string fields that every inbox model subtype must supply.
 */
package com.selrilia.domain.model

sealed class InBoxBaseModel {
    abstract val easyviewYnS1: String
    abstract val verS10: String
    abstract val macAdr1S64: String
    abstract val macAdr2S64: String
}
