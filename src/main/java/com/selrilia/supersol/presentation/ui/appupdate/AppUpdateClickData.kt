package com.selrilia.supersol.presentation.ui.appupdate

/**
 * The user's answer on an update screen opened from the intro: isCancelable is set when the user chose to update
 * (the intro then leaves for the store page updateUrl), clear when the user put it off (the intro goes on).
 */
data class AppUpdateClickData(
    val isCancelable: Boolean,
    val updateUrl: String = "",
)
