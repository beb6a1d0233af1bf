/*
 * Holds LiveData for the statistics requests. loading starts false and each response callback
 * clears it, and errorMessage carries failures. totalData, shopList and channelList receive
 * results from TotalObserver, ShopListObserver and ChannelListObserver.
 */
package app.delivery.stats.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delivery.stats.repository.StatsRepository
import com.zenrarel.delivery.entity.DataChannelEntry
import com.zenrarel.delivery.entity.DataShopEntry
import com.zenrarel.delivery.entity.DataTotalEntry

class StatsViewModel(val repository: StatsRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>(false)

    val errorMessage = MutableLiveData<String?>()

    val totalData = MutableLiveData<DataTotalEntry?>()

    val shopList = MutableLiveData<List<DataShopEntry?>?>()

    val channelList = MutableLiveData<List<DataChannelEntry?>?>()
}
