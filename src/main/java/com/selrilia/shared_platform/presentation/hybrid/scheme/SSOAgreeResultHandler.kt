/*
 * Handles the result of an SSO agreement request by branching on its resultCode. For "AON2000E" it
 * makes a fresh UUID, stores it, and then opens the SSO agree flow with the parameter given at
 * construction. For "AON90001", "AON90100" and "ABA00003" it shows the result message in an alert
 * on the main dispatcher. Pressing OK closes through the navigator, and for "AON90001" it first
 * clears the app card info. Any other code, including a missing one (read as empty), does nothing.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import android.content.DialogInterface

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.utils.SHSPCommonUtil

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class SSOAgreeResultHandler(
    private val context: Context,
    private val pay: SHPSchemeCardPay,
    private val parameter: JSONObject
) : (JSONObject) -> Unit {
    override fun invoke(result: JSONObject) {
        val code = result.optString("resultCode")
        val message = result.optString("resultMessage")
        when (code) {
            "AON2000E" -> {
                val prefs = context.getSharedPreferences("${context.packageName}.shared_platform", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                val uuid = UUID.randomUUID().toString()
                // A missing entry becomes an empty string, and a non-String value would make this
                // cast throw.
                val uuidTemp = (SHSPGlobalStorage.instance().get("SSO_UUID_TEMP") ?: "") as String
                // A pending temporary UUID is replaced in global storage, and preferences are left
                // untouched; only without one is the encrypted UUID saved persistently.
                if (uuidTemp.isNotEmpty()) {
                    SHSPGlobalStorage.instance().put("SSO_UUID_TEMP", uuid)
                } else {
                    editor.putString("SSO_UUID", SHSPAES.getEncryptedString(uuid))
                    // apply() writes in the background, and the editor is committed only on this
                    // branch.
                    editor.apply()
                }
                // Runs after the UUID is stored, in both branches.
                pay.openSSOAgree(context, parameter)
            }

            "AON90001", "AON90100", "ABA00003" -> {
                // The alert is launched on the main dispatcher, so it is built on the UI thread
                // whatever thread invoke runs on.
                CoroutineScope(Dispatchers.Main).launch {
                    SHSPActionAlert().show(
                        context,
                        null,
                        message,
                        null,
                        null,
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                        DialogInterface.OnClickListener { _, _ ->
                            if ("AON90001" == code) {
                                // Only this code clears card info; the other two just close.
                                SHSharedPlatform.instance().clearAppCardInfo(context)
                            }
                            SHSPNavigator.instance().close(context, null)
                        },
                        false
                    )
                }
            }
        }
    }
}
