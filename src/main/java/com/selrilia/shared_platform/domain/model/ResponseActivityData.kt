package com.selrilia.shared_platform.domain.model

import android.app.Activity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.domain.model.entity.ResponseActivityItem
import com.selrilia.shared_platform.domain.model.entity.ResponseInItem
import java.lang.ref.WeakReference

/**
 * Every field is nullable and defaults to null, so callers must handle any key absent from the
 * JSON.
 */
data class ResponseActivityData (
    @Expose
    @SerializedName("activity")
    val activity: List<ResponseActivityItem>? = null,

    @Expose
    @SerializedName("activityDescription")
    val activityDescription: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("inList")
    val inList: List<ResponseInItem>? = null,

    @Expose
    @SerializedName("inListDescription")
    val inListDescription: String? = null,

    ) {
    /** The screen that the navigator's lifecycle callback made this for; not part of the JSON. */
    @Transient
    private var owner: WeakReference<Activity>? = null

    constructor(activity: Activity) : this() {
        owner = WeakReference(activity)
    }

    /** True when [activity] is the screen this was made for. */
    fun stopActivity(activity: Activity): Boolean = owner?.get() === activity
}
