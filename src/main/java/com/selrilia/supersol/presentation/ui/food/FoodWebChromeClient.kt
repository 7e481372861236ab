/*
 * Answers a food web page's requests for location, file picking and camera capture, acting through
 * an activity it holds only weakly. Location is granted only to an origin whose scheme and host
 * match the activity's domain. For file choosing, the web view's callback is first stored on the
 * activity. PDF types then go straight to a system chooser. Other types first request media
 * permissions and open a picker once they are granted. On a denial, the stored callback is
 * answered with null and cleared.
 */
package com.selrilia.supersol.presentation.ui.food

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.supersol.presentation.R

import java.lang.ref.WeakReference

import timber.log.Timber

class FoodWebChromeClient(
    activity: FoodWebViewActivity
) : AccompanistWebChromeClient() {

    /**
     * Held weakly so this client never keeps the activity alive; every use goes through get() and
     * silently skips the work when it returns null.
     */
    private val wrActivity: WeakReference<FoodWebViewActivity?> = WeakReference(activity)

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        val page = wrActivity.get()?.domain?.let { Uri.parse(it) }
        val asker = Uri.parse(origin ?: "")
        callback?.invoke(origin, page?.host != null && page.scheme == asker.scheme && page.host == asker.host, true)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Saved on the activity so whichever path finishes later, picker result or permission
        // denial, can answer it.
        wrActivity.get()?.filePathCallback = filePathCallback
        val mimetypesListString =
            fileChooserParams?.let { params ->
                params.acceptTypes?.toList()?.joinToString("|")
            }

        Timber.d("onShowFileChooser $mimetypesListString")
        // Any type containing pdf sends the request to the system chooser with no permission
        // request, passing the original accept types as EXTRA_MIME_TYPES. Otherwise a type
        // containing video selects the video permission and anything else the image one.
        if (mimetypesListString?.contains("pdf") == true) {
            // for Custom Process
            val intent: Intent? = fileChooserParams?.createIntent()?.apply {
                this.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes)
            }
            intent?.let { getIntent ->
                wrActivity.get()?.getContent?.launch(Intent.createChooser(getIntent, ""))
            }
        } else {
            // for Custom Process
            if (mimetypesListString?.contains("video") == true) openWithPermission(
                true,
                mimetypesListString
            ) else openWithPermission(false, mimetypesListString)
        }
        // Returns true on every path, telling WebView this client handles the chooser.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Grants only video capture, and only when it is among the requested resources; the return
        // leaves the method at the first match. Requests without it are neither granted nor denied
        // here.
        request?.resources?.run {
            this.map { str ->
                if (str == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    return
                }
            }
        }
    }

    private fun openWithPermission(isVideo: Boolean, mimetypesListString: String?) {
        // From API 33 media access is split by type, so video and image pickers need different
        // permissions; older versions use the single storage permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (isVideo) {
                true -> {
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                }
                false -> {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        wrActivity.get()?.let {
            it.permissionModule.setListener { permissionResult ->

                val permissionRequired = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getString(R.string.food_image_and_movie)
                } else {
                    it.getString(R.string.food_storage)
                }

                // 0: 허용, 1: 거부(재요청 가능), 2: 거부(설정에서만 허용 가능)
                when (permissionResult) {
                    0 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        val types = mimetypesListString?.split("|")?.filter { t -> t.isNotBlank() }.orEmpty()
                        intent.type =
                            types.singleOrNull() ?: if (isVideo) "video/*" else "image/*"
                        it.getContent.launch(intent)
                    }

                    1 -> {
                        Toast.makeText(
                            it,
                            "$permissionRequired 권한이 허용되어야 파일을 첨부 할 수 있어요",
                            Toast.LENGTH_LONG
                        ).show()
                        // The callback is answered with null and then cleared, so the page's file
                        // input is released and a stale callback is not reused.
                        it.filePathCallback?.onReceiveValue(null)
                        it.filePathCallback = null
                    }

                    2 -> {
                        it.filePathCallback?.onReceiveValue(null)
                        it.filePathCallback = null
                        // The callback is released before the dialog is shown, because the user
                        // may leave for settings; Confirm opens this app's details page through
                        // the activity's settingsLauncher.
                        MaterialAlertDialogBuilder(it)
                            .setMessage("해당 기능은 $permissionRequired 권한이 필요합니다. 설정으로 이동하여 해당 권한을 켜주세요")
                            .setNegativeButton("Confirm") { _, _ ->

                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                ).setData(
                                    Uri.parse(
                                        "package:${it.packageName}"
                                    )
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                it.settingsLauncher.launch(intent)
                            }
                            .setPositiveButton("Cancel") { _, _ -> }
                            .show()
                    }
                }
            }.execute(permissions)
        }
    }
}
