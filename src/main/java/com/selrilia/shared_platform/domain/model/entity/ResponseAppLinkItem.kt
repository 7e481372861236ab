/*
 * Holds nullable iOS and Android link strings with enabled and name values; every property
 * defaults to null.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseAppLinkItem(
    val ios: String? = null,
    val android: String? = null,
    val iosStore: String? = null,
    val androidStore: String? = null,
    val enabled: String? = null,
    val name: String? = null
)
