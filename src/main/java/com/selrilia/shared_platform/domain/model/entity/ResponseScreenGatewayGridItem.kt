/*
 * Holds one screen gateway grid entry in which every field is an optional String defaulting to
 * null, so it can be built from input that omits any key, and callers must null-check each value.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseScreenGatewayGridItem (
    val android: String? = null,
    val authority: String? = null,
    val back: String? = null,
    val bridge: String? = null,
    val serviceBridge: String? = null,
    val capture: String? = null,
    val category: String? = null,
    val contentsType: String? = null,
    val id: String? = null,
    val ios: String? = null,
    val login: String? = null,
    val parameter: String? = null,
    val permission: String? = null,
    val redirect: String? = null,
    val target: String? = null,
    val title: String? = null,
    val url: String? = null
)
