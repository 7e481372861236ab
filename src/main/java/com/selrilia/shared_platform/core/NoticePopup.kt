package com.selrilia.shared_platform.core

import android.content.Context
import android.content.DialogInterface
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.utils.SHSPCommonUtil

/**
 * Popup about an outside app: a guide to install it from its store, or a notice about it. Set one
 * content, then completed() shows it.
 */
class NoticePopup(private val context: Context, private val listener: DialogInterface.OnClickListener?) {
    private var message: String = ""
    private var store: String? = null
    private var packageName: String? = null

    /** Install guide: the OK button opens the app's store page. */
    fun setGuide(context: Context, packageName: String?, store: String?, message: String?, cancelable: Boolean): NoticePopup {
        this.packageName = packageName
        this.store = store ?: packageName
        this.message = message ?: packageName ?: ""
        return this
    }

    fun setContent(context: Context, packageName: String?, message: String?, store: String?, cancelable: Boolean): NoticePopup {
        this.packageName = packageName
        this.message = message ?: ""
        return this
    }

    /** Notice text that the outside app gave for its disabled state. */
    fun setContentForShinhanCard(context: Context, packageName: String?, store: String?, noticeFromSystem: String): NoticePopup {
        this.packageName = packageName
        this.store = store
        this.message = noticeFromSystem
        return this
    }

    fun completed() {
        val onOk = DialogInterface.OnClickListener { dialog, which ->
            store?.let { PackageUtil(context).launchStore(it) }
            listener?.onClick(dialog, which)
        }
        SHSPActionAlert().show(
            context, null, message,
            context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")), listener,
            context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), onOk, true
        )
    }
}
