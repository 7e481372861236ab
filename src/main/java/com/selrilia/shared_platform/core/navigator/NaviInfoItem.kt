package com.selrilia.shared_platform.core.navigator

import android.content.Context

import org.json.JSONObject

/**
 * navigation 정보를 담는 아이템
 */
data class NaviInfoItem(
    val context: Context,
    val id: String,
    val uniqueKey: String,
    val parameter: JSONObject,
    var option: JSONObject,
    var callback: String,
    val root: Boolean
)
