/*
 * Handles the Device bridge's playSoundEffect action by passing a file name from the command
 * parameters to the notification sound use case; any other action returns null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.getStringOrNull
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand

class DeviceSPlusBridge : SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "Device"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        return when (command.action) {
            "playSoundEffect" -> playSoundEffect(command.params)
            else -> null
        }
    }

    private fun playSoundEffect(params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val appEntrypoint = getApplicationEntryPoint(activity)

        // When fileName is absent no sound is played, and the handler returns null either way.
        parameter.getStringOrNull("fileName")?.also {
            appEntrypoint.provideNotificationSoundUseCase().invoke(it)
        }

        return null
    }
}
