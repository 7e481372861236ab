/*
 * Plays a sound resource once, creating a new MediaPlayer for each call that releases itself when
 * playback completes.
 */
package com.selrilia.data.system.sound

import android.content.Context
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SoundManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    fun playSound(resourceId: Int) {
        // If create returns null, nothing plays and nothing is reported.
        MediaPlayer.create(context, resourceId)?.apply {
            setOnCompletionListener { // 재생 완료 후 MediaPlayer를 해제하여 리소스를 절약
                release()
            }
            start() // 사운드를 재생
        }
    }

}
