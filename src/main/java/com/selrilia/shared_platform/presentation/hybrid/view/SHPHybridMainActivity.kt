/*
 * Main hybrid activity that handles a relaunch marked HISTORY=RESET by stripping history keys from
 * the passed parameters and opening the requested menu through the navigator. The mHistoryReset
 * flag links onNewIntent to the onResume that Android calls right after it: when set, that resume
 * keeps the bridge info instead of clearing it. Every resume also clears the flag and sends a
 * REFRESH device status to the current fragment.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.content.Intent
import android.os.Bundle
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import org.json.JSONObject

class SHPHybridMainActivity : SHPHybridActivity() {
    /**
     * Set only by a RESET intent and cleared on the next resume, so at most one bridge-info clear
     * is skipped.
     */
    var mHistoryReset = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this._newIntentNavigation = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if ("RESET" == intent.getStringExtra("HISTORY")) {
            this.mHistoryReset = true
            val id: String? = intent.getStringExtra("id")
            val parameterStr = intent.getStringExtra("parameter")
            var parameterObj: JSONObject? = null
            if (parameterStr != null) {
                // A malformed parameter string throws JSONException here; both spellings of the
                // history key are removed at the top level and inside OPTION so the parameters
                // passed on carry no history instruction.
                parameterObj = JSONObject(parameterStr)
                if (parameterObj!!.has("HISTORY")) {
                    parameterObj.remove("HISTORY")
                }

                if (parameterObj.has("history")) {
                    parameterObj.remove("history")
                }

                if (parameterObj.has("OPTION")) {
                    val option: JSONObject = parameterObj.optJSONObject("OPTION")!!
                    if (option.has("HISTORY")) {
                        option.remove("HISTORY")
                    }

                    if (option.has("history")) {
                        option.remove("history")
                    }

                    parameterObj.putOpt("OPTION", option)
                }
            }

            // Blanks the extra on this intent object so it no longer reads as RESET.
            intent.putExtra("HISTORY", "")
            SHSPNavigator.instance().open(
                this,
                id,
                SHSPNavigator.Style.DEFAULT,
                parameterObj
            )
        } else {
            this.mHistoryReset = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Bridge info survives a resume that follows a RESET navigation and is cleared on every
        // other resume.
        if (!this.mHistoryReset) {
            SHSharedPlatform.instance().clearBridgeInfo()
        }

        this.mHistoryReset = false
        val fragment: SHPHybridFragment? = this.fragment
        fragment?.executeDeviceStatus(
            SHSPNavigator.DeviceStatus.REFRESH, JSONObject()
        )
    }
}
