/*
 * Builds the text that tells the user which permissions were denied. Each permission string is
 * turned into a readable name, and the comma-separated names are inserted into one guide string
 * resource. Both public functions use the same resource and helper, so the rationale and settings
 * messages read the same.
 */
package com.selrilia.supersol.presentation.ui.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Resources
import com.selrilia.supersol.presentation.R

object FeaturePermissionMessage {

    fun getRationaleMessage(res: Resources, deniedPermissions: Array<String>): CharSequence {
        // An empty array yields an empty name list inside the message.
        val names = deniedPermissions.joinToPermissionNames(res)
        return res.getString(R.string.feature_permission_guide_msg, names)
    }

    fun getSettingMessage(res: Resources, denied: Array<String>): CharSequence {
        val names = denied.joinToPermissionNames(res)
        return res.getString(R.string.feature_permission_guide_msg, names)
    }

    /**
     * Some constants, such as POST_NOTIFICATIONS, exist only on newer API levels. Comparing their
     * string values is harmless on older devices, so the lint warning is suppressed.
     */
    @SuppressLint("InlinedApi")
    private fun Array<String>.joinToPermissionNames(res: Resources): String {
        // For example, [CAMERA, RECORD_AUDIO] gives the camera name and the microphone name
        // separated by ", ". Duplicates are not removed, so fine and coarse location together
        // print the location name twice.
        return joinToString(separator = ", ") { permission ->
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> R.string.permission_location
                Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.permission_location
                Manifest.permission.CAMERA -> R.string.permission_camera
                Manifest.permission.GET_ACCOUNTS -> R.string.permission_device_accounts
                Manifest.permission.RECORD_AUDIO -> R.string.permission_microphone
                Manifest.permission.MODIFY_AUDIO_SETTINGS -> R.string.permission_audio_settings
                Manifest.permission.READ_CALENDAR -> R.string.permission_calendar
                Manifest.permission.WRITE_CALENDAR -> R.string.permission_calendar
                Manifest.permission.READ_CONTACTS -> R.string.permission_contacts
                Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.permission_storage
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.permission_storage
                Manifest.permission.READ_PHONE_NUMBERS -> R.string.permission_phone
                Manifest.permission.READ_PHONE_STATE -> R.string.permission_phone
                Manifest.permission.POST_NOTIFICATIONS -> R.string.permission_post_notifications
                else -> null
            }.let {
                // A permission that is not listed keeps its raw android.permission string, so no
                // entry is dropped from the message.
                if (it != null) res.getString(it) else permission
            }
        }
    }
}
