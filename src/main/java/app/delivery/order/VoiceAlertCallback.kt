/*
 * Takes an order-count reply, publishes the counts to OrderViewModel, and may play an audio prompt
 * for the first entry in its voice list. The static OrderViewModel.enabled flag gates playback: it
 * is set before a prompt starts and reset when the prompt is skipped as already heard or its
 * source cannot be set. While the flag is true, later replies only update the counts.
 * viewModel.selectedTags remembers the ids already played, and AppUtils.player is the single
 * MediaPlayer kept across calls.
 */
package app.delivery.order

import android.media.AudioManager
import android.media.MediaPlayer
import app.delivery.base.BaseCallback
import app.base.PlayerErrorListener
import app.base.PlayerPreparedListener
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.OrderCountEntry
import app.util.AppUtils
import java.io.IOException

class VoiceAlertCallback(private val viewModel: OrderViewModel) :
    BaseCallback() {

    /**
     * Failures are ignored, so orderCount keeps its last value and no prompt plays.
     */
    override fun onError(error: String?) {
    }

    override fun onSuccess(data: Any?) {
        val orderCount = data as HttpResult<*>?
        viewModel.orderCount.value = orderCount?.data as OrderCountEntry?
        if (!OrderViewModel.enabled) {
            // Only the first entry is considered, and other entries in the same reply are not
            // played by this call.
            val list = (orderCount?.data as OrderCountEntry?)?.voice_list
            if (!list.isNullOrEmpty()) {
                OrderViewModel.enabled = true
                list.first().run {
                    // Each voice is played only once; the remembered ids are reset when the set grows large
                    if (!viewModel.selectedTags.contains(id)) {
                        viewModel.selectedTags.add(id)
                        // Example: adding the 601st id makes the size 601, which empties the set,
                        // including that new id.
                        if (viewModel.selectedTags.size > 600) {
                            viewModel.selectedTags.clear()
                        }

                        val listener = VoicePlaybackCompletionListener(viewModel, this)
                        // A single shared player is reused for every voice prompt
                        val player = AppUtils.player
                        if (player == null) {
                            AppUtils.player = MediaPlayer()
                            AppUtils.player!!.setOnErrorListener(PlayerErrorListener)
                        } else {
                            // reset returns the player to its idle state so that a new data source
                            // can be set.
                            player.reset()
                        }
                        try {
                            AppUtils.player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            AppUtils.player!!.setOnCompletionListener(listener)
                            AppUtils.player!!.setDataSource(url)
                            AppUtils.player!!.prepareAsync()
                            AppUtils.player!!.setOnPreparedListener(PlayerPreparedListener)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            OrderViewModel.enabled = false
                        }
                    } else {
                        OrderViewModel.enabled = false
                    }
                }
            }
        }
    }
}
