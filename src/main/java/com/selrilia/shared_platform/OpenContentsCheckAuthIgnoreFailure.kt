/*
 * This failure callback takes a nullable exception and does nothing with it.
 */
package com.selrilia.shared_platform

internal class OpenContentsCheckAuthIgnoreFailure() : (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        //ignore failed processing.
    }
}
