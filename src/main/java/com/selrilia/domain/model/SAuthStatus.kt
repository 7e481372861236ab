/*
 * Pairs an enabled flag with an integer count; both are required.
 */
package com.selrilia.domain.model

data class SAuthStatus(
    val isEnabled: Boolean,
    val count: Int,
)
