/*
 * Holds invite screen state and runs two invite requests for a shop. Each call builds a one-entry
 * body keyed by shop_id, sends it through EsRepository's service wrapped by applySchedulers, and
 * subscribes an inline callback. Results land in LiveData the view observes: the shop QR goes to
 * inviteQr, the activity code goes to inviteCodeEvent, and any failure message goes to error.
 */
package app.delivery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventLiveData
import app.data.repo.EsRepository
import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.InviteQrEntry
import java.util.LinkedHashMap

class InviteViewModel(
    val esRepository: EsRepository
) : ViewModel() {
    /**
     * Loading starts false, and neither load method here changes it.
     */
    val loading = MutableLiveData<Boolean?>(false)
    val error = MutableLiveData<String?>()
    val inviteQr = MutableLiveData<InviteQrEntry?>()
    val inviteQrSecond = MutableLiveData<InviteQrEntry?>()
    val inviteCodeEvent = EventLiveData<String?>()

    fun loadInviteQr(shop_id: String) {
        val params = LinkedHashMap<String, Any>()
        params["shop_id"] = shop_id
        // Because of the safe call, nothing is subscribed if applySchedulers returns null, so
        // neither callback runs.
        esRepository.applySchedulers(esRepository.esService.getShopQrCode(esRepository.buildBody(params)))?.subscribe(object : BaseCallback() {
            override fun onError(s: String?) {
                error.value = s
            }

            override fun onSuccess(o: Any?) {
                val result = o as HttpResult<*>
                inviteQr.value = result.data as InviteQrEntry?
            }
        })
    }

    fun loadInviteCode(shop_id: String) {
        val params = LinkedHashMap<String, Any>()
        params["shop_id"] = shop_id
        esRepository.applySchedulers(esRepository.esService.getActivityQrCode(esRepository.buildBody(params)))?.subscribe(object : BaseCallback() {
            override fun onError(s: String?) {
                error.value = s
            }

            override fun onSuccess(o: Any?) {
                val result = o as HttpResult<*>
                inviteCodeEvent.value = result.data as String?
            }
        })
    }
}
