package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.utils.SHSPDeviceUtil
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class SHPPluginDevice : SHPPlugin(), SHSPSDummyFragment.OnActivityResult {

    // address book
    @JavascriptInterface
    fun addressBookList(success: String, fail: String) {
        Permission(_ownerView.context)
            .setPermissions(Manifest.permission.READ_CONTACTS)
            .setNeedAppExit(true)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    val addressBook = JSONArray()
                    val cr: ContentResolver = _ownerView.context.contentResolver

                    val projection: Array<String> = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        , ContactsContract.CommonDataKinds.Phone.NUMBER
                    )

                    val cur: Cursor? = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection, null, null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
                    )

                    if (cur != null) {
                        while (cur.moveToNext()) {
                            val nameIndex: Int =
                                cur.getColumnIndex(projection[0])
                            val numberIndex: Int =
                                cur.getColumnIndex(projection[1])
                            val name: String? = cur.getString(nameIndex)
                            val number: String = cur.getString(numberIndex)

                            val data = JSONObject()
                            data.putOpt("name", name)
                            if (number.contains("+82-")) {
                                data.putOpt("phone", number.replace("+82-", "0"))
                            } else if (number.contains("+82")) {
                                data.putOpt("phone", number.replace("+82", "0"))
                            } else {
                                data.putOpt("phone", number)
                            }
                            addressBook.put(data)
                        }
                    }
                    cur!!.close()
                    sendSplunkMintPlugin("Device.addressBookList 호출,success")
                    callback(success, addressBook)
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String?>) {
                    try {
                        sendSplunkMintPlugin("Device.addressBookList 호출, onPermissionDenied")
                        Permission(_ownerView.context).permissionSettingInfo(
                            Manifest.permission.READ_CONTACTS, null
                        )
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            })
            .check()
    }

    //앨범선택
    private var mSuccess = ""
    private var mFail = ""

    @JavascriptInterface
    fun selectPicture(success: String, fail: String) {
        mSuccess = success
        mFail = fail
        sendSplunkMintPlugin("Device.selectPicture 호출")
        // Intent ACTION_GET_CONTENT
        val selectPictureIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        if (selectPictureIntent.resolveActivity(_ownerView.context.packageManager) != null) {
            SHSPSDummyFragment(this).startActivityResult(
                _ownerView.context,
                selectPictureIntent,
                600
            )
        }
    }

    @JavascriptInterface
    fun encryptDefaultAES(plain: String, success: String, fail: String) {
        try {
            val encrypted: ByteArray =
                SHSPAES.encrypt(plain.toByteArray())
            val encryptedBase64 = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            val jsonData = JSONObject()
            jsonData.put("success", true)
            jsonData.put("encrypted", encryptedBase64)
            sendSplunkMintPlugin("Device.encryptDefaultAES success 콜백")
            callback(success, jsonData)
        } catch (e: Exception) {
            val jsonData = JSONObject()
            jsonData.put("success", false)
            jsonData.put("resultCode", "Exception")
            jsonData.put("resultMessage", e.message)
            sendSplunkMintPlugin("Device.encryptDefaultAES fail 콜백", e)
            callback(fail, jsonData)
        }
    }

    @JavascriptInterface
    fun decryptDefaultAES(encrypted: String, success: String, fail: String) {
        try {
            val encryptedBytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val data: ByteArray =
                SHSPAES.decrypt(encryptedBytes)
            val jsonData = JSONObject()
            jsonData.put("success", true)
            jsonData.put("decrypted", String(data, Charset.forName("UTF-8")))
            jsonData.put("decryptedBinary", Base64.encodeToString(data, Base64.NO_WRAP))
            sendSplunkMintPlugin("Device.decryptDefaultAES success 콜백")
            callback(success, jsonData)
        } catch (e: Exception) {
            val jsonData = JSONObject()
            jsonData.put("success", false)
            jsonData.put("resultCode", "Exception")
            jsonData.put("resultMessage", e.message)
            sendSplunkMintPlugin("Device.decryptDefaultAES fail 콜백", e)
            callback(fail, jsonData)
        }
    }

    @JavascriptInterface
    fun deviceStatus(success: String) {
        try {
            val dpData = SHSharedPlatform.instance()!!.objectProperty("addProperty") as JSONObject
            val summaryInfo = dpData.optString("SHBDeviceInfoSummary") ?: ""
            val jsonData = JSONObject()
            jsonData.put(
                "ip",
                SHSPDeviceUtil().getDeviceIpAddress(_ownerView.context)
            )
            jsonData.put(
                "phoneNumber",
                SHSPDeviceUtil.getPhoneNumber(_ownerView.context)
            )
            jsonData.put("pushToken", SHSPConstants.pushToken)
            jsonData.put("os", Build.VERSION.RELEASE)
            jsonData.put("udid", SHSharedPlatform.instance()!!.stringProperty("udid"))
            jsonData.put(
                "deviceModel",
                SHSharedPlatform.instance()!!.stringProperty("deviceModel")
            )
            jsonData.put(
                "isVPN",
                SHSharedPlatform.instance()!!.getVPNConnection(
                    _ownerView.context
                )
            )
            jsonData.put("summaryInfo", summaryInfo)
            callback(success, jsonData)
        } catch (e: Exception) {
            //nothing
        }
    }

    @JavascriptInterface
    fun setDeviceStatus(background: String, foreground: String, ready: String, refresh: String, close: String) {
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.BACKGROUND, background)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.FOREGROUND, foreground)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.READY, ready)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.REFRESH, refresh)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.CLOSE, close)
    }

    @JavascriptInterface
    fun menus(success: String) {
        sendSplunkMintPlugin("Device.menus 호출")
        val menusJson = JSONArray(
            Gson().toJson(
                SHSPNavigator.instance()!!.get_allMenuList()
            )
        )
        callback(success, menusJson)
    }

    @JavascriptInterface
    fun clearCache() {
        sendSplunkMintPlugin("Device.clearCache 호출")
        CoroutineScope(Dispatchers.Main).launch{
            val tempWebView: WebView = WebView(_ownerView.context)
            tempWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
            tempWebView.clearCache(true)
            tempWebView.loadUrl("about:blank")
            tempWebView.reload()
        }
    }

    @JavascriptInterface
    fun setInBoxCommand(parameter: String) {
        sendSplunkMintPlugin("Device.setInBoxCommand 호출, parameter : $parameter")

        var data = JSONObject(parameter)
        val command = SHSPActionCommand()
        command.execute(
            _ownerView.context,
            "InBox.command",
            data,
            null
        )
    }

    @JavascriptInterface
    fun setSearchConditions(parameter: String) {
        sendSplunkMintPlugin("Device.setSearchConditions 호출, parameter : $parameter")
        val data = JSONObject(parameter)
        val command = SHSPActionCommand()
        command.execute(
            _ownerView.context,
            "AccountHistory.command",
            data,
            null
        )
        if(parameter.isNotEmpty()){
            SHSPLog.d("DKLog","[setSearchConditions] >>>>> $parameter")
        }
    }


    @JavascriptInterface
    fun getModuleVersion(): String? {
        return "5.2.2:0000"
    }

    @JavascriptInterface
    fun getOS(): String? {
        return "Android"
    }

    companion object {
    }

    interface ResultListener {
        fun onSuccess(strData: JSONObject?)
        fun onFailed(errMsg: JSONObject?)
    }

    interface SaveFileResultListener {
        fun onSaveFileFinished(file: File?)
        fun onSaveFileFailed(errorCode: String?, errorMessage: String?)
    }

    interface StepDBListener {
        fun onSuccess(jsonArray: JSONArray?)
        fun onFailed(errMsg: String?)
    }
}
