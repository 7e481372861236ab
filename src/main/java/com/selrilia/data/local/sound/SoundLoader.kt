package com.selrilia.data.local.sound

import android.content.ContentResolver
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Finds the app's sounds (raw resources) by file name.
 */
class SoundLoader @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The raw resource of [fileName] (with or without extension), or null when the app has none.
     */
    fun loadSoundResourceId(fileName: String): Int? {
        val name = fileName.substringBeforeLast('.')
        return context.resources.getIdentifier(name, "raw", context.packageName).takeIf { it != 0 }
    }

    /**
     * The uri of the sound [soundName], or "" when the app has no such sound (the default sound).
     */
    fun loadSoundUri(soundName: String): String {
        val resourceId = loadSoundResourceId(soundName) ?: return ""
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId"
    }
}
