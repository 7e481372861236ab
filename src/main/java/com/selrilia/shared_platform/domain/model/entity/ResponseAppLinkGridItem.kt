/*
 * Holds nullable Android and iOS link strings with an app id, count and enabled value; every
 * property defaults to null.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseAppLinkGridItem(
    val appId: String? = null,
    val totCnt: Int? = null,
    val android: String? = null,
    val androidStore: String? = null,
    val ios: String? = null,
    val iosStore: String? = null,
    val enabled: String? = null
)
