package com.selrilia.shared_platform.core

import android.app.Activity
import android.os.Bundle
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import org.json.JSONObject

/**
 * Asks the program to log the user in (the navigator's "toLogin" action) for a menu that needs it,
 * then finishes with RESULT_OK when the action reports a result, RESULT_CANCELED when it reports
 * none. The extras it was started with are handed back.
 */
class SHSPLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parameter = try {
            JSONObject(intent.getStringExtra("parameter") ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        SHSPActionNavigator().toLogin(this, parameter) { result ->
            runOnUiThread {
                setResult(if (result != null) RESULT_OK else RESULT_CANCELED, intent)
                finish()
            }
        }
    }
}
