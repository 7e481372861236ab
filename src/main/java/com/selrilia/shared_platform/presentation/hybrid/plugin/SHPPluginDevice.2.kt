package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Intent
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.calendar.SHSPCalendarManager
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// JavaScript-callable alert and confirm methods, each of which shows a dialog on the main thread
// and reports the tapped button back to the page through callback().
class SHPPluginDevice : SHPPlugin(), SHSPSDummyFragment.OnActivityResult {

    /**
     * Runs on the WebView bridge thread rather than the main thread. The three strings are
     * forwarded unparsed to the share screen, and the call returns before that screen opens.
     */
    @JavascriptInterface
    fun shareSchedule(target: String, date: String, jsonObject: String) {
        sendSplunkMintPlugin("Device.shareSchedule 호출, date : $date, jsonObject : $jsonObject")
        val calendarManager = SHSPCalendarManager()
        val json = JSONObject()

        val intent = Intent(_ownerView.context, SHSPCalendarShareActivity::class.java)
        intent.putExtra("TARGET", target)
        intent.putExtra("DATE", date)
        intent.putExtra("JSON", jsonObject)
        // Starts the screen through the owner view's context. That context must be an Activity,
        // because no new-task flag is set.
        _ownerView.context.startActivity(intent)
    }

    @JavascriptInterface
    fun asyncAlert(message: String, confirm: String) {
        // Bridge methods are called off the main thread, so the dialog is shown from a
        // Main-dispatched coroutine. The JavaScript call returns before any button is tapped.
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            // There is only one button because the negative label and listener are null. The page
            // gets back the `confirm` string it passed in.
            alert.show(
                _ownerView.context, null, message, null, null,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    /**
     * The overloads differ only in argument count, which is how a JavaScript call picks one. This
     * form uses the shared OK and Cancel resource labels.
     */
    @JavascriptInterface
    fun asyncConfirm(message: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, message : $message, confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(
                _ownerView.context, null, message,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                { _, _ ->
                    callback(cancel)
                },
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    @JavascriptInterface
    fun asyncConfirm(title: String, message: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, title : $title , message : $message, confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(
                _ownerView.context, title, message,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                { _, _ ->
                    callback(cancel)
                },
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    /**
     * Same as the two-argument alert, except the button label comes from the page instead of
     * `shsp_alert_ok`.
     */
    @JavascriptInterface
    fun asyncAlert(message: String, positive: String, confirm: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, null, message, null, null, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncAlert(title: String, message: String, positive: String, confirm: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, title, message, null, null, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncConfirm(message: String, positive: String, negative: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출,  message : $message, positive : $positive ,  confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            // The negative label and listener come before the positive ones. Swapping them would
            // send `cancel` back for the positive tap.
            alert.show(_ownerView.context, null, message, negative, { _, _ ->
                callback(cancel)
            }, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncConfirm(title: String, message: String, positive: String, negative: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, title : $title ,  message : $message, positive : $positive ,  confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, title, message, negative, { _, _ ->
                callback(cancel)
            }, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }
}
