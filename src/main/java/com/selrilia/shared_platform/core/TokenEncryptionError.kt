/*
 * Error callback for token encryption; it discards the message and returns Unit.
 */
package com.selrilia.shared_platform.core

internal object TokenEncryptionError : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
