package app.base

import android.media.MediaPlayer

/**
 * Starts the shared voice-prompt player once its source is prepared.
 */
object PlayerPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }
}
