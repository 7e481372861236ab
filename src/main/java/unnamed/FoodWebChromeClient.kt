/*
 * Handles a WebView page's requests for files, geolocation and media permissions, on behalf of a
 * FoodWebViewActivity that it reaches only through a weak reference. A file chooser request stores
 * the page's callback on the activity, joins the page's accept types into one string, and uses
 * that string to pick a path. One path opens a chooser intent right away. The others first ask for
 * storage or media permission through the activity's permission module, and the result code then
 * decides whether to open the picker, show a toast, or offer the app settings screen. Each path
 * that gives up hands null back to the page's callback.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import java.lang.ref.WeakReference
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

/**
 * Most calls go through dispatcher tables keyed by constants, with argument arrays whose sizes and
 * slots are picked by comparing decoder results. Read the constant names to see which operation
 * runs.
 */
class FoodWebChromeClient(activity: FoodWebViewActivity) : AccompanistWebChromeClient() {

    /**
     * Held weakly so the client does not keep a finished activity alive. Every use must allow
     * get() to return null, and in that case the step is skipped.
     */
    @JvmField
    val activityRef = WeakReference(activity)

    /**
     * Builds a one-name permission array and hands it to the activity's permission module. On SDK
     * 33 and above, isImage chooses between two decoded permission names, and below 33 a third
     * name is used. If the activity is already gone, nothing is requested and the page callback is
     * left unanswered.
     */
    private fun requestStoragePermission(isImage: Boolean, accept: String?){
        val permission: Array<String?>
        if (Build.VERSION.SDK_INT >= 33) {
            // The isImage flag is compared against a decoded boolean, so which branch means
            // "image" depends on the decoder's value rather than on isImage alone.
            if (isImage == (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0)) {
                permission = arrayOfNulls(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
                permission[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] =
                    StringDecoder.decodeAfterThreeKeys(911080496, 179333810, 345913991, byteArrayOf(), false)
            } else {
                if (isImage) {
                    throw NoWhenBranchMatchedException()
                }
                permission = arrayOfNulls(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
                permission[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] =
                    StringDecoder.decodeBetweenThreeKeys(-1699821231, -164369616, -263717521, byteArrayOf(), 1628236513, false)
            }
        } else {
            permission = arrayOfNulls(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
            permission[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] =
                StringDecoder.decodeAfterTwoKeys(-1990600095, 1027845397, byteArrayOf(), false)
        }
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
        (CallDispatcher.dispatchCall(
            activityRef,
            CallDispatcher.REFERENCE_GET,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0)
        ) as FoodWebViewActivity?)?.let { activity ->
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
            // The listener is registered before request() is called, so the result code arrives in
            // handlePermissionResult together with the same accept string.
            activity.permissionModule.setResultListener {
                handlePermissionResult(activity, accept, it)
            }
            .request(permission)
        }
    }

    /**
     * Result codes follow the inline notes: 0 means granted, 1 means refused, and 2 means refused
     * with "don't ask again". Any other code matches no branch, so nothing happens and
     * activity.filePathCallback stays as it was.
     */
    private fun handlePermissionResult(activity: FoodWebViewActivity, accept: String?, requestCode: Int) {
        // The same decoded event name is sent again from the settings button below, so both points
        // report to one ACTIVITY_EVENT channel.
        val eventName = StringDecoder.decodeAfterThreeKeys(-121894491, -2076654261, -740010853, byteArrayOf(), false)
        val eventArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(-67), -1597952486, -2031564151, false).toInt() > 1) 2 else 1)
        eventArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = activity
        eventArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0] = eventName
        StaticCallDispatcher.dispatch(null, StaticCallDispatcher.ACTIVITY_EVENT, eventArgs)
        // The label uses the same SDK 33 split as requestStoragePermission, so the message names
        // the kind of permission that was actually requested.
        val permissionString = activity.getString(
            if (Build.VERSION.SDK_INT >= 33) R.string.food_image_and_movie
            else R.string.food_storage
        )
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
        when (requestCode) {
            // filePathCallback is not cleared here. It stays on the activity for whatever handles
            // the getContent result.
            0 -> {
                // 권한 허용됨
                val intent = Intent(StringDecoder.decodeBetweenThreeKeys(2123750731, 309910504, 1991478667, byteArrayOf(), 832649185, false))
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
                val acceptArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
                acceptArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = accept
                // The accept string from onShowFileChooser is set on the intent, so the picker
                // shows the types the page asked for.
                DispatchTable.invokeDispatch(intent, DispatchTable.INTENT_SET_ACCEPT, acceptArgs)
                val getContent = activity.getContent
                val launchArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
                launchArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = intent
                ReflectiveInvoker.invokeByCode(
                    getContent,
                    ReflectiveInvoker.LAUNCH,
                    launchArgs
                )
            }
            1 -> {
                // 안내 메시지
                Toast.makeText(
                    activity,
                    "$permissionString 권한이 허용되어야 파일을 첨부 할 수 있어요",
                    if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0
                ).show()
                // WebView waits for exactly one answer after onShowFileChooser returns true.
                // Passing null cancels the request, and clearing the field stops a later path from
                // answering it a second time.
                activity.filePathCallback?.onReceiveValue(null)
                activity.filePathCallback = null
            }
            2 -> {
                // 다시 묻지 않음 체크 + 거절
                activity.filePathCallback?.onReceiveValue(null)
                // The page is answered before the dialog opens, so it is not left waiting while
                // the user is in the settings screen.
                activity.filePathCallback = null

                val mBuilder = MaterialAlertDialogBuilder(activity)
                mBuilder.setMessage("$permissionString 권한이 필요합니다. 설정으로 이동하여 해당 권한을 켜주세요")
                mBuilder.setNegativeButton(StringDecoder.decodeAfterFourKeys(-1855396011, -242989306, -1941380916, -595892999, byteArrayOf(), false)) { _: DialogInterface, _: Int ->
                    val settingsEventName = StringDecoder.decodeAfterThreeKeys(-121894491, -2076654261, -740010853, byteArrayOf(), false)
                    val settingsEventArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(-67), -1597952486, -2031564151, false).toInt() > 1) 2 else 1)
                    settingsEventArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = activity
                    settingsEventArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0] = settingsEventName
                    StaticCallDispatcher.dispatch(null, StaticCallDispatcher.ACTIVITY_EVENT, settingsEventArgs)
                    val settingsLauncher = activity.settingsLauncher
                    // The "package:" data URI names this app by packageName, so the settings
                    // screen opens on this app's own entry.
                    val intent = Intent(StringDecoder.decodeBetweenThreeKeys(-1094140869, -70231122, -1930571466, byteArrayOf(), -508951532, false))
                        .setData(Uri.parse("package:" + activity.packageName))
                    StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
                    intent.addFlags(
                        if (StringDecoder.decodeAfterThreeKeys(-574171488, 1808955190, -1573376804, byteArrayOf(), false).toInt() > 268435455) 268435456 else 268435455
                    )
                    settingsLauncher.launch(intent)
                }
                // The positive button has an empty handler, so pressing it only closes the dialog.
                mBuilder.setPositiveButton(StringDecoder.decodeAfterOneKey(-1564748951, byteArrayOf(), -708573488, 1665926891, false)) { _, _ ->}
                mBuilder.show()
            }
        }
    }

    /**
     * super is called first, and then the callback is invoked through GEOLOCATION_INVOKE with
     * origin, allow and retain in their slots. With a null callback nothing is answered.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        if (callback != null) {
            // allow and retain come from the same expression, so they always hold the same value.
            val allow = StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0
            val retain = StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeBytesFourKeys(byteArrayOf(17), -142333954, 280784317, 12268471, -545824923, false).toInt() <= 4) 3 else 4
            )
            args[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = origin
            args[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0] = allow
            args[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(-67), -1597952486, -2031564151, false).toInt() <= 3) 2 else 3] = retain
            DispatchTable.invokeDispatch(
                callback,
                DispatchTable.GEOLOCATION_INVOKE,
                args
            )
        }
    }

    /**
     * Reads the requested resources, reports them through RESOURCES_EVENT, then scans them for the
     * first one that STRING_MATCH pairs with a decoded name. A null request or a null resource
     * array returns before any event is sent, and the request is never answered.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
        val origin: Array<String>? = if (request != null) {
            PermissionRequestDispatcher.dispatch(
                request,
                PermissionRequestDispatcher.RESOURCES,
                arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0)
            ) as Array<String>?
        } else {
            null
        }
        if (origin == null) {
            return
        }
        val eventArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
        eventArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = origin
        StaticCallDispatcher.dispatch(null, StaticCallDispatcher.RESOURCES_EVENT, eventArgs)
        StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
        // The start index comes from a decoded comparison, so the scan may begin at either slot 0
        // or slot 1.
        var index = if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0
        val length = origin.size
        while (index < length) {
            val r = origin[index]
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt()
            val permission = StringDecoder.decodeBetweenTwoKeys(446939991, -1133028342, byteArrayOf(), 498927948, -1871376755, false)
            val matchArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(-67), -1597952486, -2031564151, false).toInt() <= 3) 2 else 3
            )
            matchArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = r
            matchArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0] = permission
            if (StaticCallDispatcher.dispatch(
                    null,
                    StaticCallDispatcher.STRING_MATCH,
                    matchArgs
                ) as Boolean
            ) {
                // The grant call passes an empty String array. The break means at most one grant
                // happens per request. If no resource matches, the loop ends without granting or
                // denying.
                val grant = arrayOf<String>()
                DispatchTable.invokeDispatch(request, DispatchTable.PERMISSION_GRANT, arrayOf<Any?>(grant))
                break
            }
            index++
        }
    }

    /**
     * Always returns true, which tells WebView that the result will come through filePathCallback.
     * Every branch below therefore has to lead, directly or through the permission flow, to an
     * answer or a null.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        (CallDispatcher.dispatchCall(
            activityRef,
            CallDispatcher.REFERENCE_GET,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0)
        ) as FoodWebViewActivity?)?.let { it.filePathCallback = filePathCallback }
        val accept = fileChooserParams?.let {
            (DispatchTable.invokeDispatch(
                it,
                DispatchTable.ACCEPT_TYPES,
                arrayOfNulls<Any>(if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0)
            ) as Array<String>?)?.let { acceptTypes ->
                val listArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0)
                listArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = acceptTypes
                (DispatchTable.invokeDispatch(
                    null,
                    DispatchTable.ARRAY_TO_LIST,
                    listArgs
                ) as List<*>?)?.let { list ->
                    // accept types joined into one string
                    val separator = StringDecoder.decodeBytesThreeKeys(byteArrayOf(34), 210680607, 1551226378, 1101370825, false)
                    val limit = if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0
                    // Nine argument slots are passed to JOIN_TO_STRING. Only the list, the
                    // separator and the limit slot are derived here, and the rest are fixed.
                    val joinArgs = arrayOfNulls<Any>(9)
                    joinArgs[if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(-14), -1158217353, -151602707, -585551318, false).toInt() > 1) 1 else 0] = list
                    joinArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(45), 717553700, 399280228, false).toInt() > 0) 1 else 0] = separator
                    joinArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(-67), -1597952486, -2031564151, false).toInt() > 1) 2 else 1] = null
                    joinArgs[if (StringDecoder.decodeBytesFourKeys(byteArrayOf(17), -142333954, 280784317, 12268471, -545824923, false).toInt() > 2) 3 else 2] = null
                    joinArgs[if (StringDecoder.decodeAfterFourKeys(-1409917785, -1524843245, 944264475, 217621095, byteArrayOf(), false).toInt() > 3) 4 else 3] = limit
                    joinArgs[5] = null
                    joinArgs[6] = null
                    joinArgs[7] = 62
                    joinArgs[8] = null
                    ApiCallDispatcher.dispatch(
                        null,
                        ApiCallDispatcher.JOIN_TO_STRING,
                        joinArgs
                    ) as String?
                }
            }
        }
        Timber.d("onShowFileChooser $accept")
        // contains() runs on the joined string, so a match in any one accept type selects this
        // branch. A non-null accept means fileChooserParams was non-null, which is why the !!
        // below cannot throw.
        if (accept?.contains(StringDecoder.decodeAfterThreeKeys(1473761897, -475306289, 465504642, byteArrayOf(), false)) == true) {
            // createIntent() may return null, and then nothing is launched even though true is
            // still returned. The accept types are also added as an extra, so the chooser sees
            // every type and not just the intent's own type.
            fileChooserParams!!.createIntent()?.apply {
                putExtra(StringDecoder.decodeBetweenTwoKeys(994875113, 1222242573, byteArrayOf(), -971402829, 1230112369, false), fileChooserParams.acceptTypes)
            }?.let {
                // getContent is called with the safe-call operator. If it is null, or the activity
                // is gone, the chooser is not shown.
                activityRef.get()?.run {
                    getContent?.launch(Intent.createChooser(it, StringDecoder.decodeAfterTwoKeys(-33275896, 224042367, byteArrayOf(), false)))
                }
            }
        } else if (accept?.contains(StringDecoder.decodeBetweenTwoKeys(1049287635, -1158983884, byteArrayOf(), 1860977162, -163201866, false)) == true) {
            // The same contains() test is applied with a second decoded marker. The final else
            // also covers a null accept, so a request with no params still goes to the permission
            // path with isImage false.
            requestStoragePermission(true, accept)
        } else {
            requestStoragePermission(false, accept)
        }
        return true
    }

    companion object {
        /**
         * A compile-time constant in the companion object, so it can be read without an instance.
         */
        const val MAX_SLOTS = 8
    }

}
