/*
 * Adapts a version-update result into a no-argument callback that calls success.
 */
package com.selrilia.shared_platform

class UpdateVersionSuccess(private val result: SHSharedPlatform.UpdateVersionResult): () -> Unit {
    override fun invoke() {
        result.success()
    }
}
