/*
 * Turns the background meta update into a suspending call that returns a result: the update runs
 * on the IO dispatcher, and on success the replacement meta from file is applied before the call
 * resumes with true. On failure any returned error is logged and the call resumes with false.
 */
package com.selrilia.shared_platform

import android.content.Context

import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Updates the meta data; resumes with true once it has been applied, false on failure.
suspend fun SHSharedPlatform.version(context: Context) = suspendCoroutine<Boolean> { cont ->
    CoroutineScope(Dispatchers.IO).launch {
        // The returned pair's first value decides success, and its second is an error that may be
        // null.
        val ret = updateNewMeta(context, this@version, SHSPNavigator.instance(), SHSPAnalytics.instance(), SHSPAPISessionContainer.instance())
        if( ret.first ){
            // Applied before resuming so the caller already sees the new meta when it gets true.
            setMetaDataFromFileForReplace(context)
            cont.resume(true)
        }else{
            // With no error value nothing is logged, but the result is still false.
            ret.second?.let {
                SHPCommonUtil.setSplunkMintError(null, "intro Error", it)
            }
            cont.resume(false)
        }
    }
}
