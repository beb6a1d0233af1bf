/*
 * Writes a channel-list response into StatsViewModel. Either outcome clears loading. Success
 * publishes the list, or null when the response or its data is null, and failure publishes the
 * message.
 */
package app.delivery.stats.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DataChannelEntry

class ChannelListObserver(private val viewModel: StatsViewModel) : BaseCallback() {
    override fun onSuccess(response: Any?) {
        val entry = response as HttpResult<List<DataChannelEntry>>?
        viewModel.loading.value = false
        viewModel.channelList.value = entry?.data
    }

    override fun onError(message: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = message
    }
}
