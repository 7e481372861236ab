/*
 * Gson-mapped app link with a display name, Android and iOS link and store strings, and a flag.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null when their key is absent, and enabled stays raw text.
 */
data class ResAppLinkItem(
    @SerializedName("ios")
    @Expose
    val ios: String? = null,
    @SerializedName("android")
    @Expose
    val android: String? = null,
    @SerializedName("iosStore")
    @Expose
    val iosStore: String? = null,
    @SerializedName("androidStore")
    @Expose
    val androidStore: String? = null,
    @SerializedName("enabled")
    @Expose
    val enabled: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null
)
