/*
 * Plays one sound resource per call: play gets a MediaPlayer for the application context and
 * resource id through CallDispatcher, registers a completion listener and starts it. When playback
 * ends the listener passes the player to CallDispatcher with the release code, and each call
 * creates and releases its own player.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SoundPlayer @Inject constructor(
    @ApplicationContext @JvmField val context: Context
) {
    /**
     * The cast to MediaPlayer? lets a null result from dispatch pass through the safe calls, so
     * nothing plays and no listener is set.
     */
    fun play(resId: Int) {
        val player = CallDispatcher.dispatch(null, CallDispatcher.CREATE_PLAYER_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1736425489, 1167639679, 508895029, byteArrayOf(-53), -62078788, false)) <= 3) 2 else 3).also {
            it[if (Integer.parseInt(StringDecoder.decode(-857218753, byteArrayOf(-18), -303450110, -599692436, -1640798778, false)) > 1) 1 else 0] = context
            it[if (Integer.parseInt(StringDecoder.decode(168556096, -1069421681, -1715563793, byteArrayOf(-26), 488047436, false)) <= 0) 0 else 1] = resId
        }) as MediaPlayer?

        player?.setOnCompletionListener { completedPlayer -> releasePlayer(player, completedPlayer) }
        player?.start()
    }

    companion object {
        /**
         * completedPlayer is not used; the captured player, the object the listener was registered
         * on, is the one released, with an argument array sized from parsed decoder output.
         */
        private fun releasePlayer(player: MediaPlayer, completedPlayer: MediaPlayer) {
            CallDispatcher.dispatch(player, CallDispatcher.RELEASE_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-857218753, byteArrayOf(-18), -303450110, -599692436, -1640798778, false)) <= 1) 0 else 1))
        }
    }
}
