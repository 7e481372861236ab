/*
 * Holds an insurance premium and its description, both kept as text.
 */
package com.selrilia.supersol.presentation.ui.main.model

/**
 * As a data class, equality compares both fields.
 */
data class InsuranceData(
    val premium: String,
    val description: String
)
