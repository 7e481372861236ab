/*
 * Failure callback for the card push update request; it discards the message and returns Unit.
 */
package com.selrilia.shared_platform.core

internal object CardPushUpdateFailure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
