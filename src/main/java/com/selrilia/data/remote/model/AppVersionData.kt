/*
 * Pairs an app package name with its numeric and display versions.
 */
package com.selrilia.data.remote.model

data class AppVersionData(
    val packageName: String,
    val versionCode: Long,
    val versionName: String
)
