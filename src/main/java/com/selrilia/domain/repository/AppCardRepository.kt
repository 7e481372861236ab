package com.selrilia.domain.repository

interface AppCardRepository {
    /**
     * Takes raw JSON text; getAppCardData_L60KSBM may return null.
     */
    fun setAppCardData_O_ecZBo(bodyRawJson: String)
    fun getAppCardData_L60KSBM(): String?
    fun setAppCardMonthlyData_O_ecZBo(bodyRawJson: String)
    fun getAppCardMonthlyData_L60KSBM(): String?

    fun clearCache()
    fun clearAppCardCache()
    fun clearAppCardMonthlyCache()
}
