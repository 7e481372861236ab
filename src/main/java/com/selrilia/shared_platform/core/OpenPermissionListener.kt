/*
 * Resumes a navigator open that waited on a permission check. On grant it sets checkPermission to
 * true in the parameters, clears the previous menu and reopens the same target with the stored
 * arguments. On denial it shows permission settings info for the first denied permission.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class OpenPermissionListener(
    private val finalParam: JSONObject,
    private val navigator: SHSPNavigator,
    private val context: Context,
    private val key: String,
    private val style: SHSPNavigator.Style,
    private val processOption: Ref.ObjectRef<JSONObject>,
    private val extensionClass: Class<*>,
    private val flags: Int,
    private val isShowNotice: Boolean,
    private val callback: String
) : PermissionListener {
    override fun onPermissionGranted() {
        // param is the same object as finalParam, so the checkPermission flag reaches the
        // parameters passed to open.
        val param = finalParam
        try {
            param.put("checkPermission", true)
        } catch (e: JSONException) {
            SHSPLog.trace(e)
        }
        navigator.clearBeforeMenu()
        navigator.open(
            context,
            key,
            style,
            finalParam,
            processOption.element,
            extensionClass,
            flags,
            isShowNotice,
            callback
        )
    }

    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
        val permission = Permission(context)
        permission.permissionSettingInfo(deniedPermissions?.let { it[0] }, null)
    }
}
