/*
 * Shows the result of an image download from SHSPDownloaderPoolMain in the given ImageView, and
 * posts each view change to the activity's UI thread. A fresh download and a cached file are both
 * shown by file URI. A failure shows defaultImgResId instead. Each callback notifies
 * downloadListener right after posting, so onComplate can run before the image is actually set.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain
import java.io.File

internal class OnLoadImageDownloadResultListener(
    private val activity: FragmentActivity,
    private val downloadListener: SHSPMainUtil.SHSPImageDownloadListener?,
    private val defaultImgResId: Int,
    private val imageView: ImageView,
) : SHSPDownloaderPoolMain.ResultListener {
    override fun onDownloadFailed(exception: Exception) {
        SHSPLog.trace(exception)
        activity.runOnUiThread {
            // Zero means there is no fallback image, so the view keeps what it already showed.
            if (defaultImgResId != 0) {
                imageView.setImageResource(defaultImgResId)
            }
        }
        downloadListener?.onComplate()
    }

    override fun onDownloadFinished(downloadFile: File) {
        activity.runOnUiThread {
            try {
                imageView.setImageURI(Uri.fromFile(downloadFile))
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
        }
        downloadListener?.onComplate()
    }

    override fun onCacheFile(cacheFile: File) {
        activity.runOnUiThread {
            try {
                imageView.setImageURI(Uri.fromFile(cacheFile))
            } catch (e: Exception) {
                SHSPLog.trace(e)
                // A cached file that fails to display is deleted, and errors from this fallback
                // are ignored.
                try {
                    imageView.setImageResource(defaultImgResId)
                    cacheFile.delete()
                } catch (e: Exception) {
                }
            }
        }
        downloadListener?.onComplate()
    }
}
