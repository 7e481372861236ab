/*
 * Pairs an enabled flag with a count for one authentication status.
 */
package com.selrilia.data.remote.model

data class SAuthStatus(val isEnabled: Boolean, val count: Int)
