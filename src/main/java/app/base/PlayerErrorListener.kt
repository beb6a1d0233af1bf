package app.base

import android.media.MediaPlayer

/**
 * Error listener of the shared voice-prompt player: the error is not handled here, so the player's
 * completion listener runs and the prompt counts as finished.
 */
object PlayerErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean = false
}
