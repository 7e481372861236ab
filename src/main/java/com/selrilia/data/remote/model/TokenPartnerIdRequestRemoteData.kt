/*
 * Immutable value that groups the userCi, menuName and grpcoC strings; equality compares all
 * three.
 */
package com.selrilia.data.remote.model

data class TokenPartnerIdRequestRemoteData(
    val userCi: String,
    val menuName: String,
    val grpcoC: String
)
