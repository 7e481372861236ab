/*
 * Handles the MainModule bridge's open action by starting SHPMainActivity with the intent carried
 * in the command parameters; execute returns null for every action.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Intent
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand

class MainModuleSPlusBridge : SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "MainModule"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        when (command.action) {
            "open" -> openMain(command.params)
        }
        return null
    }

    private fun openMain(params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        // SINGLE_TOP with CLEAR_TOP finishes the activities above an existing SHPMainActivity in
        // the task and hands it the intent instead of creating a new instance.
        activity.startActivity(
            params.getIntent().setClass(activity, SHPMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
