/*
 * Runs when a MediaPlayer finishes playing a voice alert. It clears the static
 * OrderViewModel.enabled flag, then reports the played VoiceEntry's id to the order service
 * through the view model's repository. The request body is built from a one-entry map, wrapped by
 * applySchedulers, and subscribed with an EmptyCallback.
 */
package app.delivery.order;

import android.media.MediaPlayer;

import app.delivery.order.repository.OrderServiceHolder;
import com.zenrarel.delivery.entity.VoiceEntry;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OrderViewModel viewModel;

    public final VoiceEntry voice;

    public VoicePlaybackCompletionListener(OrderViewModel orderViewModel, VoiceEntry voiceEntry) {
        this.viewModel = orderViewModel;
        this.voice = voiceEntry;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        OrderViewModel viewModel = this.viewModel;
        VoiceEntry voice = this.voice;
        // The flag is static, so clearing it affects every OrderViewModel and not only this one.
        OrderViewModel.enabled = false;
        String id = voice.getId();
        OrderServiceHolder orderServiceHolder = viewModel.repository;
        // Tells the server that this voice entry has been played
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", id);
        Single execute = orderServiceHolder.applySchedulers(orderServiceHolder.getOrderService().playOrderAlert(orderServiceHolder.buildBody(linkedHashMap)));
        // When applySchedulers returns null, the report is skipped and no request is subscribed.
        if (execute == null) {
            return;
        }
        execute.subscribe(new EmptyCallback());
    }
}
