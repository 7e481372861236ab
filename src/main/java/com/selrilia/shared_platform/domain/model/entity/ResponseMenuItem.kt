/*
 * Holds one menu entry as a plain value type. Every property is nullable and defaults to null, so
 * an entry can be built from any subset of fields, with absent ones left null instead of failing.
 */
package com.selrilia.shared_platform.domain.model.entity

import org.json.JSONObject

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property. Copy
 * is shallow, so the HashMap, List and JSONObject fields stay shared with the original. Properties
 * declared var, such as title and the bridgeNext and noncustomer groups, can be reassigned after
 * construction. Because they feed hashCode, changing one while the item sits in a hash-based set
 * or map key leaves it filed under its old hash.
 */
data class ResponseMenuItem(
        val id: String? = null,
        var title: String? = null,
        val url: String? = null,
        val authority: String? = null,
        val parameter: HashMap<String, Any>? = null,
        val category: String? = null,
        val capture: Boolean? = null,
        val back: Boolean? = null,
        val redirect: String? = null,
        val permission: HashMap<String, Any>? = null,
        val target: String? = null,
        val contentsType: String? = null,
        val bridge: String? = null,
        val serviceBridge: String? = null,
        val android: String? = null,
        val ios: String? = null,
        val login: String? = null,
        val minVersion: String? = null,
        val appAuth: String? = null,
        val appNeedExit: Boolean? = null,
        val imageTitle: String? = null,
        val contentsWas: String? = null,
        val close: Boolean? = null,
        val totalMenu: Boolean? = null,
        val targetMenu: String? = null,
        val accelerator: String? = null,
        val titlebar: Boolean? = null,
        val titlebarUnderline: Boolean? = null,
        val titlereload: Boolean? = null,
        val toolbar: Boolean? = null,
        val lowPerform: Boolean? = null,
        val eventbutton: Boolean? = null,
        val static: HashMap<String, String>? = null,
        val depth: HashMap<String, Any>? = null,
        val menus: List<String>? = null,
        var hybridDialogPid: String? = null,
        var noncustomerPid: String? = null,
        var noncustomerCategory: String? = null,
        var noncustomerParam: JSONObject? = null,
        var bridgeNextPid: String? = null,
        var bridgeNextCategory: String? = null,
        var bridgeNextStyle: String? = null,
        var bridgeNextParam: HashMap<String, Any>? = null,
        var bridgeNextType: String? = null,
        var TITLE: String? = null,
        var ANIMATION_TYPE: String? = null,
        var HISTORY: String? = null,
        var GET_PARAMETER: String? = null
)
