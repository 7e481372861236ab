/*
 * Holds a settings payload parsed from JSON by Gson, with each property bound to one JSON key
 * through its serialized name. The class has no logic; callers read its nullable maps, lists and
 * flags after parsing.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResSettingData (
    @SerializedName("ANALYTICS")
    @Expose
    val analytics: HashMap<String,Int>? = null,

    @SerializedName("ANALYTICS_DEFAULT")
    @Expose
    val analyticsDefault: HashMap<String,Int>? = null,

    @SerializedName("ANALYTICS_MAIN")
    @Expose
    val analyticsMain: HashMap<String,Int>? = null,

    @SerializedName("CACHED_CONTENTS")
    @Expose
    val cachedContents: List<String>? = null,

    @SerializedName("CAMERA_API1_MODEL_LIST")
    @Expose
    val cameraApi1ModelList: List<String>? = null,

    @SerializedName("CONTENTS_URL_REAL")
    @Expose
    val contentsUrlReal: HashMap<String, Boolean>? = null,

    @SerializedName("CONTENTS_URL_TEST")
    @Expose
    val contentsUrlTest: HashMap<String, Boolean>? = null,

    @SerializedName("DOWNLOAD_FONT_LIST")
    @Expose
    val downloadFontList: List<String>? = null,

    @SerializedName("DOWNLOAD_FONT_PATH")
    @Expose
    val downloadFontPath: String? = null,

    @SerializedName("description")
    @Expose
    val description: HashMap<String,String>? = null,

    @SerializedName("EXPIRED_NOTICE")
    @Expose
    val expiredNotice: HashMap<String, String>? = null,

    @SerializedName("enableNonCustomerPopup")
    @Expose
    val enableNonCustomerPopup: Boolean? = null,

    @SerializedName("FOLDABLE_MODEL_LIST")
    @Expose
    val foldableModelList: List<String>? = null,

    @SerializedName("isBridgeLoading")
    @Expose
    val isBridgeLoading: Boolean? = null,

    @SerializedName("UPDATE_NOTICE")
    @Expose
    val updateNotice: HashMap<String, HashMap<String, String>>? = null,

    @SerializedName("IS_NETFUNNEL")
    @Expose
    val isNetFunnel: Boolean? = null
)
