/*
 * Lets the page pick a phone contact and get its name and number back. getUserAddressInfo stores
 * the success and failure callback names, checks READ_CONTACTS, and on grant opens the contact
 * phone picker through a dummy fragment with request code 0. onActivityResult reads the picked row
 * and checks the number against a mobile-number pattern. It then sends a {dataHeader, dataBody}
 * object to one of the stored callbacks.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Implements OnActivityResult so the dummy fragment can hand the picker result back to this
 * plugin.
 */
class SHPPluginAddress(view: SHPHybridView): SHPPlugin(view), SHSPSDummyFragment.OnActivityResult {
    /**
     * Kept between the call and the picker result. A second call before the result arrives
     * overwrites both names.
     */
    private var mSuccess:String? = null
    private var mFail:String? = null

    @JavascriptInterface
    fun getUserAddressInfo(success: String, failed: String) {
        mSuccess = success
        mFail = failed

        Permission(_ownerView!!.context)
                .setPermissions(android.Manifest.permission.READ_CONTACTS)
                .setNeedAppExit(true).setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        intentAddress()
                    }

                    // On denial the permission settings info is shown, and neither JS callback is
                    // called.
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        try {
                            Permission(_ownerView!!.context).permissionSettingInfo(android.Manifest.permission.READ_CONTACTS, null)
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                        }
                    }
                }).check()
    }


    /**
     * Request code 0 used here must match the check in onActivityResult.
     */
    private fun intentAddress() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        SHSPSDummyFragment(this@SHPPluginAddress).startActivityResult(_ownerView!!.context, intent,0)
    }

    private fun isValidCellPhoneNumber(cellphoneNumber: String?): Boolean {
        // Accepts a 010 to 019 prefix, then 3 or 4 digits and 4 digits, with optional dashes,
        // spaces or ')' between. "010-1234-5678" passes; "02-123-4567" does not.
        val pattern = Pattern.compile("^\\s*(010|011|012|013|014|015|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$")

        val matcher = pattern.matcher(cellphoneNumber)

        return matcher.matches()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 is handled, and a result with null data sends no callback at all.
        if(requestCode == 0) {
            if(data != null) {
                var delivery = JSONObject()
                var dataHeader = JSONObject()
                var dataBody = JSONObject()

                try {
                    // dataBody is attached first and filled later. delivery holds that same
                    // object, so the later puts still show up in it.
                    delivery!!.put("dataHeader", dataHeader)
                    delivery!!.put("dataBody", dataBody)

                    val contactData = data.data
                    var c: Cursor? = null
                    var phoneNumber: String? = ""
                    var usernName: String? = ""

                    c = if (contactData != null) {
                        _ownerView!!.context.contentResolver.query(contactData, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null)
                    } else {
                        null
                    }

                    // With a null cursor phoneNumber stays null, and the pattern matcher throws on
                    // it. With no rows getString throws. Both cases reach the catch and the fail
                    // callback.
                    c?.moveToFirst()

                    phoneNumber = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    usernName = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                    if (!isValidCellPhoneNumber(phoneNumber)) {
                        dataBody?.put("message", _ownerView!!.context.getString(SHSPCommonUtil.getStringID("shsp_phone_adress_empty")))
                        sendSplunkMintPlugin("Address.getUserAddressInfo 플러그인 fail 콜백 , delivery : $delivery")
                        callback(mFail, delivery)
                    } else {
                        dataBody?.put("userName", usernName)
                        // The phone number goes out under the key userAddress.
                        dataBody?.put("userAddress", phoneNumber)
                        sendSplunkMintPlugin("Address.getUserAddressInfo 플러그인 success 콜백 , delivery : $delivery")
                        callback(mSuccess, delivery)
                    }
                } catch (e: Exception) {
                    // The exception message becomes the body message, and the fail callback still
                    // runs.
                    try {
                        dataBody.put("message", e.message)
                    } catch (ignore:JSONException) {

                    }

                    sendSplunkMintPlugin("Address.getUserAddressInfo 플러그인 fail - exception 콜백 , delivery : $delivery", e)
                    callback(mFail, delivery)
                }
            }
        }
    }
}
