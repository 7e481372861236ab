package com.selrilia.shared_platform

/**
 * Failure handler that passes the exception on to the result.
 */
internal class ProcessMetaFailHandler(private val result: SHSharedPlatform.ProcessMetaResult) :
    (Exception) -> Unit {
    /**
     * Adapts ProcessMetaResult.fail to the (Exception) -> Unit shape, with no filtering.
     */
    override fun invoke(e: Exception) {
        result.fail(e)
    }
}
