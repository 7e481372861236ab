/*
 * Serializable login response that pairs access and refresh tokens with a nested user record and
 * physical account record.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

// Another shape of the SAuth login response than SAuthLoginResponse. Nothing calls it.
@Serializable
data class SAuthTokenLoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val user: User,
    val physicalAccount: PhysicalAccount
)
{
    /**
     * joinedAt is kept as a raw String and is not parsed into a date here.
     */
    @Serializable
    data class User(
        val id: Int,
        val memberId: String,
        val familyId: Int,
        val joinedAt: String,
    )

    /**
     * bankName alone accepts a JSON null, and balance is held as a Long.
     */
    @Serializable
    data class PhysicalAccount(
        val id: Int,
        val bankName: String?,
        val accountOwnerName: String,
        val accountNumber: String,
        val balance: Long,
        val shard: Int,
        val isActive: Boolean
    )

    /**
     * Has no properties, so it serializes as an empty JSON object.
     */
    @Serializable
    class NotiAccount
}
