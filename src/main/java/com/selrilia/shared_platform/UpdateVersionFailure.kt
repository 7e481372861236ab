/*
 * Adapts a version-update result into an exception callback that forwards to its fail method.
 */
package com.selrilia.shared_platform

class UpdateVersionFailure(private val result: SHSharedPlatform.UpdateVersionResult): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        result.fail(exception)
    }
}
