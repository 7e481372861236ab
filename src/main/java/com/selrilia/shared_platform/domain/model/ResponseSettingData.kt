/*
 * Holds a set of response settings as one immutable value: string-keyed maps of ints, booleans or
 * strings, string lists, flags and a path, where updateNotice nests a string map inside each
 * entry.
 */
package com.selrilia.shared_platform.domain.model

import java.util.HashMap

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * values, and callers must handle null for each one.
 */
data class ResponseSettingData(
    val analytics: HashMap<String, Int>? = null,
    val analyticsDefault: HashMap<String, Int>? = null,
    val analyticsMain: HashMap<String, Int>? = null,
    val cachedContents: List<String>? = null,
    val cameraApi1ModelList: List<String>? = null,
    val contentsUrlReal: HashMap<String, Boolean>? = null,
    val contentsUrlTest: HashMap<String, Boolean>? = null,
    val downloadFontList: List<String>? = null,
    val downloadFontPath: String? = null,
    val description: HashMap<String, String>? = null,
    val expiredNotice: HashMap<String, String>? = null,
    val enableNonCustomerPopup: Boolean? = null,
    val foldableModelList: List<String>? = null,
    val isBridgeLoading: Boolean? = null,
    val updateNotice: HashMap<String, HashMap<String, String>>? = null,
    val isNetFunnel: Boolean? = null,
)
