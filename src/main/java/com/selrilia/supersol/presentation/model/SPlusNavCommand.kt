/*
 * Pairs a menu id with optional JSON parameters; params stays null when none are given.
 */
package com.selrilia.supersol.presentation.model

import org.json.JSONObject

data class SPlusNavCommand(
    val menuId: String,
    val params: JSONObject? = null,
)
