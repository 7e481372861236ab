package com.selrilia.shared_platform

/**
 * Forwards a failure to the given fail callback.
 */
internal class ProcessMetaFailForwarder(private val fail: (Exception) -> Unit) :
    (Exception) -> Unit {
    /**
     * Each call invokes fail once, and anything fail throws reaches the caller.
     */
    override fun invoke(e: Exception) {
        fail(e)
    }
}
