/*
 * Adapts a download result into a save result: a finished download is first registered with the
 * media scanner under the given type and then passed to the save listener, while a failed download
 * passes its error code and message straight through. In both cases the hosting activity's loading
 * view is hidden afterwards in a coroutine on the main thread, after the save listener has already
 * run.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import com.selrilia.shared_platform.core.component.SHSPDownloadManager
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveFileDownloadListener(
    private val listener : SHPPluginDevice.SaveFileResultListener,
    private val owner: SHPPluginDevice,
    private val context: Context,
    private val type: String,
) : SHSPDownloadManager.ResultListener {
    override fun onDownloadFailed(errorCode: String, errorMessage: String) {
        listener.onSaveFileFailed(
            errorCode,
            errorMessage
        )
        CoroutineScope(Dispatchers.Main).launch {
            if (owner._ownerView.context is SHPHybridBaseActivity<*>) {
                (owner._ownerView.context as SHPHybridBaseActivity<*>).hideLoading()
            }
        }
    }

    override fun onDownloadFinished(downloadFile: File) {

        owner.commitMediaScanner(
            context,
            downloadFile,
            type
        )
        listener.onSaveFileFinished(
            downloadFile
        )

        CoroutineScope(Dispatchers.Main).launch {
            if (owner._ownerView.context is SHPHybridBaseActivity<*>) {
                (owner._ownerView.context as SHPHybridBaseActivity<*>).hideLoading()
            }
        }
    }
}
