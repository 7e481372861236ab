package com.selrilia.domain.repository

interface AppCardRepository {
    /**
     * Takes raw JSON text; getAppCardData may return null.
     */
    fun setAppCardData(bodyRawJson: String)
    fun getAppCardData(): String?
    fun setAppCardMonthlyData(bodyRawJson: String)
    fun getAppCardMonthlyData(): String?

    fun clearCache()
    fun clearAppCardCache()
    fun clearAppCardMonthlyCache()
}
