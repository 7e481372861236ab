/*
 * Failure callback for the card push agreement request; it discards the message and returns Unit.
 */
package com.selrilia.shared_platform.core

internal object PushTokenSyncFailure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
