/*
 * Identifies an app by package name, numeric version code and readable version name.
 */
package com.selrilia.domain.model

data class AppVersionModel(
    val packageName: String,
    val versionCode: Long,
    val versionName: String
)
