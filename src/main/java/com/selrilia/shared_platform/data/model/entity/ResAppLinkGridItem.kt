/*
 * Gson-mapped record of one app link grid entry: an app id, a total count, and Android and iOS
 * link and store strings, all nullable.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * enabled arrives as a String rather than a Boolean, so callers must compare its text themselves.
 */
data class ResAppLinkGridItem(
    @SerializedName("appId")
    @Expose
    val appId: String? = null,
    @SerializedName("totCnt")
    @Expose
    val totCnt: Int? = null,
    @SerializedName("android")
    @Expose
    val android: String? = null,
    @SerializedName("androidStore")
    @Expose
    val androidStore: String? = null,
    @SerializedName("ios")
    @Expose
    val ios: String? = null,
    @SerializedName("iosStore")
    @Expose
    val iosStore: String? = null,
    @SerializedName("enabled")
    @Expose
    val enabled: String? = null
)
