/*
 * Plays a sound resource through one MediaPlayer kept in the companion. stopSound stops and
 * releases that player and clears the field, so the next playSound creates a new one.
 */
package com.selrilia.shared_platform.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.SoundPool

class SHSPSoundUtil {

    companion object {
        @Volatile private var instance: SHSPSoundUtil? = null

        @JvmStatic
        fun instance(): SHSPSoundUtil {
            return instance ?: synchronized(this) {
                instance ?: SHSPSoundUtil().also { instance = it }
            }
        }

        var mp: MediaPlayer? = null

        fun playSound(context: Context, resId: Int) {
            mp = MediaPlayer.create(context, resId)
            mp?.start()
        }

        fun stopSound() {
            // Does nothing if no sound has been started or the player was already released.
            if (mp != null) {
                mp?.stop()
                mp?.release()
                mp = null
            }
        }
    }

    lateinit var soundPool:SoundPool
    var soundId:Int = 0
}
