/*
 * Holds print screen state and issues print requests through PrintRepository. Each method builds a
 * LinkedHashMap of parameters, signs it with buildSignedBody, sends it through printService and
 * wraps the call with applySchedulers before subscribing. Inline callbacks, or
 * PrintSettingRefreshCallback, write results into the LiveData fields here and clear loading.
 * downloadTemplate and postAutoSettings set loading to true first; setPrintOpen does not, although
 * its callbacks still clear it.
 */
package app.print.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventLiveData
import app.delivery.base.BaseCallback
import app.print.repository.PrintRepository
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintEditEntry
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.entity.PrintSettingEntry
import com.zenrarel.delivery.entity.PrintTempEntry
import java.util.LinkedHashMap

class PrintViewModel(@JvmField val repository: PrintRepository) : ViewModel() {
    @JvmField val loading = MutableLiveData(false)
    val error = MutableLiveData<String?>()
    val resultText = MutableLiveData<String?>()
    val printEntries = MutableLiveData<List<PrintEntry>?>()
    val printSetting = MutableLiveData<PrintSettingEntry?>()
    val printEdit = MutableLiveData<PrintEditEntry?>()
    val printEditSecond = MutableLiveData<PrintEditEntry?>()
    val saveSuccess = MutableLiveData<Boolean?>()
    val busy = MutableLiveData<Boolean?>()
    val tempEntry = EventLiveData<PrintTempEntry?>()
    val autoTempEntry = EventLiveData<PrintTempEntry?>()

    fun setPrintOpen(isPost: Int, delivery_time: String) {
        val params = LinkedHashMap<String, Any>()
        // Only isPost == 1 adds fields. Any other value sends an empty signed body; for example,
        // isPost 0 ignores delivery_time.
        if (isPost == 1) {
            params["is_post"] = isPost
            params["delivery_time"] = delivery_time
        }
        // Because of the safe call, nothing is subscribed if applySchedulers returns null, and
        // loading then keeps its current value.
        repository.applySchedulers(repository.printService.getPrintDeliveryTime(repository.buildSignedBody(params)))
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(data: Any?) {
                    val result = data as HttpResult<String>?
                    resultText.value = result?.data
                    loading.value = false
                }

                override fun onError(message: String?) {
                    error.value = message
                    loading.value = false
                }
            })
    }

    fun downloadTemplate(auto: Boolean) {
        loading.value = true
        val params = LinkedHashMap<String, Any>()
        repository.applySchedulers(repository.printService.getPrintTemplate(repository.buildSignedBody(params)))
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(data: Any?) {
                    // The auto flag below chooses which event receives the template, so automatic
                    // and manual downloads can be observed separately.
                    val result = data as HttpResult<PrintTempEntry?>?
                    if (auto) {
                        autoTempEntry.value = result?.data
                    } else {
                        tempEntry.value = result?.data
                    }
                    loading.value = false
                }

                override fun onError(message: String?) {
                    error.value = message
                    loading.value = false
                }
            })
    }

    fun postAutoSettings(auto_print: Int = -1, auto_order: Int = -1) {
        loading.value = true
        val params = LinkedHashMap<String, Any>()
        // post=1 is always sent. For example, postAutoSettings(auto_print = 1) sends post=1 and
        // auto_print=1 but no auto_order.
        params["post"] = 1
        // -1 leaves the setting out of the request
        if (auto_print != -1) params["auto_print"] = auto_print
        if (auto_order != -1) params["auto_order"] = auto_order
        repository.applySchedulers(repository.printService.getAutoPrintSetting(repository.buildSignedBody(params)))
            ?.subscribe(PrintSettingRefreshCallback(this))
    }
}
