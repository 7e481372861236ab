/*
 * Routes bridge commands by action name to three handlers: one opens the system notification
 * settings, one stores whether notification sound is on, and one reads that choice back. Each
 * handler gets the FragmentActivity from the params. The two sound handlers run in the activity's
 * lifecycleScope, get use cases from the application entry point and reply with a JSON result
 * through superSolExclusiveResponse, while goNotification replies through responseAction. execute
 * itself always returns null, so results reach the caller only through these response calls.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.PushSoundModel
import unnamed.NotificationChannelManager
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class SettingsSPlusBridge: SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "Settings"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        // An action not matched here gets no handler and no response at all.
        when(command.action) {
            "setNotificationSoundEnabled" -> {
                setNotificationSoundEnabled(command.actionId, command.params)
            }
            "goNotification" -> {
                goNotification(command.actionId, command.params)
            }
            "getNotificationSoundEnabled" -> {
                getNotificationSoundEnabled(command.actionId, command.params)
            }
        }
        return null
    }

    private fun goNotification(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()

        val retMap = HashMap<String, Any?>()
        // The app notification settings screen exists only from API 26, so older devices fall back
        // to the app details screen, addressed by a package URI.
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //    Android 8.0 이상
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)

            } else  {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:" + activity.packageName)
            }
        }
        activity.startActivity(intent)

        retMap["result"] = JSONObject().apply {
            put("resultCode", "SUCCESS")
            put("resultMessage", "성공")
        }

        // Success is reported right after the settings screen is started, not after the user
        // returns from it.
        responseAction(actionId, retMap)
    }

    private fun setNotificationSoundEnabled(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        // The work is tied to the activity's lifecycle, so if the activity is destroyed first the
        // coroutine is cancelled and no response is sent.
        activity.lifecycleScope.launch {
            val entryPoint = getApplicationEntryPoint(activity)

            val param = params.getParameter()

            // optBoolean yields false when isEnabled is missing or not a boolean, so a request
            // without it turns sound off.
            val isEnabled = param.optBoolean("isEnabled")
            Timber.d("setNotificationSoundEnabled $isEnabled")
            val sound = if (isEnabled) PushSoundModel.Sound("a1") else PushSoundModel.Silent
            val pushSound = entryPoint.provideNotificationGetSoundUriStringUseCase().invoke(sound)


            // Android fixes a channel's sound once the channel exists, so the channels are rebuilt
            // with the new sound before the preference is saved.
            NotificationChannelManager.recreateChannels(activity, pushSound)

            entryPoint.provideSetEnableNotificationSoundUseCase().invoke(isEnabled)

            val data = JSONObject().apply {
                put("resultCode", "SUCCESS")
                put("resultMessage", "성공")
            }

            superSolExclusiveResponse(actionId , data)
        }
    }

    private fun getNotificationSoundEnabled(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()

        activity.lifecycleScope.launch {
            val entryPoint = getApplicationEntryPoint(activity)

            // The stored flag is returned to the caller unchanged as isEnabled.
            val enabled = entryPoint.provideGetEnableNotificationSoundUseCase().invoke()
            val data = JSONObject().apply {
                put("isEnabled", enabled)
                put("resultCode", "SUCCESS")
                put("resultMessage", "성공")
            }

            superSolExclusiveResponse(actionId , data)
        }
    }

}
