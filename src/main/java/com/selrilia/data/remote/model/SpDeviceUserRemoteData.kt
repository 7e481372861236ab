/*
 * Immutable value that carries two strings, ci and cusNo, compared field by field.
 */
package com.selrilia.data.remote.model

data class SpDeviceUserRemoteData(
    val ci: String,
    val cusNo: String
)
