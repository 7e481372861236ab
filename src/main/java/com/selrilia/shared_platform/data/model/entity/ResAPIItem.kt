/*
 * Carries one API entry that Gson reads from JSON, binding each property to the key named in its
 * @SerializedName.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so Kotlin emits a no-arg constructor and any key missing from
 * the JSON stays null; timeout is kept as a string, not a number.
 */
data class ResAPIItem(
        @Expose
        @SerializedName("method")
        val method: String? = null,

        @Expose
        @SerializedName("url")
        val url: String? = null,

        @Expose
        @SerializedName("description")
        val description: String? = null,

        @Expose
        @SerializedName("auth")
        val auth: String? = null,

        @Expose
        @SerializedName("korAPIName")
        val korAPIName: String? = null,

        @Expose
        @SerializedName("desc")
        val desc: String? = null,

        @Expose
        @SerializedName("timeout")
        val timeout: String? = null,

        @Expose
        @SerializedName("charset")
        val charset: String? = null,

        @Expose
        @SerializedName("descript")
        val descript: String? = null
)
