package com.selrilia.shared_platform

/**
 * Gateway interface address information.
 */
internal data class GatewayAddress(
    val target: String,
    val accessTokenEnabled: Boolean,
    val targetCharset: String,
    val apiDomain: String,
    val accessTokenPath: String?
)
