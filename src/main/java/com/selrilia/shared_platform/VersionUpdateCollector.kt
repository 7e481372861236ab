/*
 * Routes each pair emitted by a version-update flow to one of two callbacks.
 */
package com.selrilia.shared_platform

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

class VersionUpdateCollector<T>(
    private val success: () -> Unit,
    private val fail: (Exception) -> Unit,
) : FlowCollector<Pair<Boolean?, Exception>> {
    override suspend fun emit(value: Pair<Boolean?, Exception>) {
        Log.d("CHW_LOG", "VersionManager, collect(), it = $value")
        // Only an explicit true counts as success, so false or null hands the paired exception to
        // fail.
        if (value.first == true) {
            success()
        }else {
            fail(value.second)
        }
    }

}
