package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Detail values are nullable, so JSON nulls in detail decode without failing.
 */
@Serializable
data class ShinhanCertLoginResponse(
    val msg: String,
    val detail: Map<String, String?>,
) {
    @Serializable
    class NotiAccount(
    )
}
