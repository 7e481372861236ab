package com.selrilia.shared_platform.domain.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Every field defaults to null, so an absent JSON key leaves null instead of failing. Keys match
 * by the serialized name, such as "menuid". sublist nests this same type, and sublistCnt is read
 * on its own, never computed from it.
 */
data class ResponseMenuListItem(
    @SerializedName("title")    @Expose val title: String? = null,
    @SerializedName("menuid")    @Expose val menuId: String? = null,
    @SerializedName("exposure_os")    @Expose val exposureOs: List<String>? = null,
    @SerializedName("exposure_channel")    @Expose val exposureChannel: List<String>? = null,
    @SerializedName("hide_channel")    @Expose val hideChannel: List<String>? = null,
    @SerializedName("min_version")    @Expose val minVersion: HashMap<String, String>? = null,
    @SerializedName("max_version")    @Expose val maxVersion: HashMap<String, String>? = null,
    @SerializedName("scheme_android")    @Expose val schemeAndroid: String? = null,
    @SerializedName("scheme")    @Expose val scheme: String? = null,
    @SerializedName("sublist")    @Expose var sublist: List<ResponseMenuListItem>? = null,
    @SerializedName("exposureVersion")    @Expose val exposureVersion: String? = null,
    @SerializedName("sublistCnt")    @Expose val sublistCnt: Int? = null,
    @SerializedName("url")    @Expose val url: String? = null,
    /** Set while the menu tree is filtered: the breadcrumb and "UPDATE" for an item needing a newer app. */
    var path: String? = null,
    var hiddenType: String? = null,
    /** Set by the menu screen: the selected category and the row count up to its end. */
    var isSelect: Boolean? = null,
    var count: Int? = null,
    /** Set by the menu search: title and path with the match highlighted, read back from its JSON. */
    var tempPath: String? = null,
    var tempTitle: String? = null
)
