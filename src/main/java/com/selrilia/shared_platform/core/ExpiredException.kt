/*
 * Checked exception that carries only a message, with no extra state.
 */
package com.selrilia.shared_platform.core

class ExpiredException(message: String): Exception(message) {
}
