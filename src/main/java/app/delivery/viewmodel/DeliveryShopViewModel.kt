/*
 * Exposes delivery-platform account and shop settings to the UI through LiveData. Each public
 * method sends one signed request through the repository's userService and publishes the reply
 * into a field. Every call follows the same path: build a map of form fields, pass it to
 * buildSignedBody, call applySchedulers, then subscribe a callback. Inline callbacks clear
 * loading, then either cast the HttpResult data into a specific LiveData or write the message to
 * errorMessage. The last three methods hand the reply to separate callback classes built with this
 * view model. Several fields, such as resultText and flagSuccess, are shared between methods, so
 * an observer only sees the latest reply, whichever method produced it.
 */
package app.delivery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventLiveData
import app.data.repo.UserRepository
import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.AccountEntry
import com.zenrarel.delivery.entity.AddressEntry
import com.zenrarel.delivery.entity.ChargeListEntry
import com.zenrarel.delivery.entity.CityEntry
import com.zenrarel.delivery.entity.ConfigEntity
import com.zenrarel.delivery.entity.DeliveryBindListEntry
import com.zenrarel.delivery.entity.DeliveryWhiteEntry
import com.zenrarel.delivery.entity.GoodsIndexEntity
import com.zenrarel.delivery.entity.PayEntry
import com.zenrarel.delivery.entity.PcEntry
import com.zenrarel.delivery.entity.PlatformEntry
import com.zenrarel.delivery.entity.PrintGoodsContentEntry
import com.zenrarel.delivery.entity.ServiceContentEntry
import com.zenrarel.delivery.entity.SettingEntry
import com.zenrarel.delivery.entity.SettingExceptionEntry
import com.zenrarel.delivery.entity.SettingOptionEntry
import com.zenrarel.delivery.entity.ShopEntity
import com.zenrarel.delivery.entity.TransactionEntry
import com.zenrarel.delivery.entity.UserInfoEntity
import com.zenrarel.delivery.entity.VersionEntity

/**
 * Each request is built inside repository.run, which makes the repository the receiver for
 * userService and the other helpers called there.
 */
class DeliveryShopViewModel(@JvmField val repository: UserRepository) : ViewModel() {
    /**
     * Starts false. Most methods set it true before sending, and every inline callback sets it
     * false on both success and error, so a spinner bound here follows the request.
     */
    val loading = MutableLiveData(false)
    /**
     * Receives the message passed to onError by any inline callback; nothing here clears it on a
     * later success.
     */
    val errorMessage = MutableLiveData<String>()

    val userInfo = MutableLiveData<UserInfoEntity>()
    val config = MutableLiveData<ConfigEntity>()
    val platform = MutableLiveData<PlatformEntry>()
    val verifyResult = EventLiveData<Boolean>()

    val shopList = MutableLiveData<List<ShopEntity>>()
    val chargeList = MutableLiveData<List<ChargeListEntry>>()
    val goodsIndex = MutableLiveData<GoodsIndexEntity>()
    val goodsIndexDetail = MutableLiveData<GoodsIndexEntity>()
    val printGoodsContent = MutableLiveData<PrintGoodsContentEntry>()
    val checkResult = EventLiveData<Boolean>()
    val shop = MutableLiveData<ShopEntity>()
    val transactions = MutableLiveData<List<TransactionEntry>>()
    val deliveryBind = MutableLiveData<DeliveryBindListEntry>()
    val sfBindSuccess = MutableLiveData<Boolean>()
    val openMtptSuccess = MutableLiveData<Boolean>()
    val fnzbSuccess = MutableLiveData<Boolean>()
    /**
     * Shared by loadShopStatus, loadShopToggle and loadShopOption when their type is 1; it holds
     * the string the server returns as data.
     */
    val resultText = MutableLiveData<String>()
    /**
     * Set true by those same three methods when type is not 1, after the unbind request succeeds,
     * so observers cannot tell which method produced it.
     */
    val flagSuccess = MutableLiveData<Boolean>()
    val payInfo = MutableLiveData<PayEntry>()

    val addressList = MutableLiveData<List<AddressEntry>>()
    val city = MutableLiveData<CityEntry>()

    val enabled = MutableLiveData<Boolean>()
    val setting = MutableLiveData<SettingEntry>()
    val settingOption = MutableLiveData<SettingOptionEntry>()
    val serviceContents = MutableLiveData<List<ServiceContentEntry>>()
    val settingException = MutableLiveData<SettingExceptionEntry>()
    val deliveryWhite = MutableLiveData<DeliveryWhiteEntry>()
    val featureEnabled = MutableLiveData<Boolean>()

    val account = MutableLiveData<AccountEntry>()
    val completed = MutableLiveData<Boolean>()

    val versionResult = EventLiveData<VersionEntity>()
    val bindResult = EventLiveData<Boolean>()
    val bindCheck = EventLiveData<Boolean>()
    val codeResult = EventLiveData<String>()
    val toggleResult = EventLiveData<Boolean>()
    val textResult = EventLiveData<String>()
    val mobileVerified = EventLiveData<Boolean>()
    val orderText = EventLiveData<String>()
    val bindResultText = EventLiveData<String>()
    val pcResult = EventLiveData<PcEntry>()

    fun createShop(shopId: String?, shopType: String?, shopCode: String, shopNo: String, phone: String) {
        loading.value = true
        // linkedMapOf keeps keys in insertion order, so the map handed to buildSignedBody lists
        // the fields exactly in the order they are put here. A null shopId or shopType is left out
        // rather than sent as null.
        repository.run { userService.bindDadaStore(buildSignedBody(linkedMapOf<String, Any?>().apply {
            if (shopId != null) put("shop_id", shopId)
            if (shopType != null) put("shop_type", shopType)
            put("shop_code", shopCode); put("shop_no", shopNo); put("phone", phone)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                bindResultText.value = ""
            }

            // Clears the spinner and forwards the message. The same error handler shape repeats in
            // every inline callback below.
            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadShopStatus(type: Int, shopId: String?, shopType: String?) {
        loading.value = true; repository.run {
            val body = buildSignedBody(linkedMapOf<String, Any?>().apply {
                if (shopId != null) put("shop_id", shopId)
                if (shopType != null) put("shop_type", shopType)
            })
            // type selects both the endpoint and what the reply feeds: 1 asks for an auth URL, and
            // any other value unbinds. For example, type 2 with shopId and shopType null sends an
            // empty signed body to unbindFnpt.
            if (type == 1) userService.getFnptAuthUrl(body).applySchedulers()
            else userService.unbindFnpt(body).applySchedulers()
        }?.subscribe(object : BaseCallback() {
            // With type 1 the cast to String needs data to be a non-null string; a null result or
            // other data type throws inside this callback.
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                if (type == 1) resultText.value = result?.data as String
                else flagSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun updateFnzbFlag(isFnzb: Int, shopId: String?) {
        // The flag is always sent first, and shop_id is appended only when shopId is non-null.
        // mutableMapOf also keeps insertion order. Success sets fnzbSuccess without reading reply
        // data.
        loading.value = true; repository.run { userService.bindFnzb(buildSignedBody(mutableMapOf<String, Any?>("is_fnzb" to isFnzb).also {
            if (shopId != null) it["shop_id"] = shopId })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                fnzbSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadShopToggle(type: Int, shopId: String?) {
        loading.value = true; repository.run {
            val body = buildSignedBody(linkedMapOf<String, Any?>().apply { if (shopId != null) put("shop_id", shopId) })
            // Same pattern as loadShopStatus, with no shop_type field: type 1 fetches an auth URL
            // into resultText, and any other type unbinds and sets flagSuccess.
            if (type == 1) userService.getDadaAuthUrl(body).applySchedulers()
            else userService.unbindDada(body).applySchedulers()
        }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                if (type == 1) resultText.value = result?.data as String
                else flagSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun updateOpenMtpt(openMtpt: Int, shopId: String?) {
        // is_openmtpt is always sent and shop_id only when non-null. Success only sets
        // openMtptSuccess to true.
        loading.value = true; repository.run { userService.bindMtpt(buildSignedBody(mutableMapOf<String, Any?>("is_openmtpt" to openMtpt).also {
            if (shopId != null) it["shop_id"] = shopId })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                openMtptSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun bindSfShop(sf_shopid: String, shopId: String?) {
        // sf_shopid is required and always sent. On success only sfBindSuccess is set to true;
        // nothing is read from the reply.
        loading.value = true; repository.run { userService.bindSf(buildSignedBody(mutableMapOf<String, Any?>("sf_shopid" to sf_shopid).also {
            if (shopId != null) it["shop_id"] = shopId })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                sfBindSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadShopOption(type: Int, shopId: String?) {
        loading.value = true; repository.run {
            val body = buildSignedBody(linkedMapOf<String, Any?>().apply { if (shopId != null) put("shop_id", shopId) })
            // Third provider with the same type switch: 1 puts the auth URL string in resultText,
            // and any other value unbinds and sets flagSuccess.
            if (type == 1) userService.getSsAuthUrl(body).applySchedulers()
            else userService.unbindSs(body).applySchedulers()
        }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                if (type == 1) resultText.value = result?.data as String
                else flagSuccess.value = true
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun verifyMobile(type: Int, shopId: String?, user_mobile: String, validate_code: String, shopType: String?) {
        loading.value = true
        repository.run { userService.bindUu(buildSignedBody(linkedMapOf<String, Any?>().apply {
            if (shopId != null) put("shop_id", shopId)
            // The body's type is 1 only when type is 1; any other value, e.g. 0 or 3, is sent as
            // 2.
            if (type == 1) put("type", 1) else put("type", 2)
            put("user_mobile", user_mobile); put("validate_code", validate_code)
            if (shopType != null) put("shop_type", shopType)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            // mobileVerified repeats the same test, so it carries true for type 1 and false for
            // every other type, even though both succeeded.
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                mobileVerified.value = (type == 1)
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadDeliveryWhite(post: Int, delivery_filter: String) {
        loading.value = true
        // post and delivery_filter are both always sent. The reply's data is cast to
        // DeliveryWhiteEntry, and a null data posts null.
        repository.run { userService.getDeliveryFilter(buildSignedBody(linkedMapOf<String, Any?>().apply {
            put("post", post); put("delivery_filter", delivery_filter)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                deliveryWhite.value = result?.data as DeliveryWhiteEntry?
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadPlatform(type: String) {
        loading.value = true
        // Sends only the type field. The reply's PlatformEntry, or null, replaces platform.
        repository.run { userService.listPlatforms(buildSignedBody(mutableMapOf<String, Any?>("type" to type))).applySchedulers() }
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(response: Any?) {
                    loading.value = false
                    val result = response as HttpResult<*>?
                    platform.value = result?.data as PlatformEntry?
                }

                override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
            })
    }

    fun loadGoodsIndex() {
        loading.value = true
        // Sends a signed body with no fields. goodsIndex gets the reply, while goodsIndexDetail is
        // not written here.
        repository.run { userService.listGoods(buildSignedBody(linkedMapOf<String, Any?>())).applySchedulers() }
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(response: Any?) {
                    loading.value = false
                    val result = response as HttpResult<*>?
                    goodsIndex.value = result?.data as GoodsIndexEntity?
                }

                override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
            })
    }

    fun loadOrderText(shopId: String?, shopType: String?) {
        loading.value = true
        repository.run { userService.bindSfStore(buildSignedBody(linkedMapOf<String, Any?>().apply {
            // Unlike the methods above, an empty string counts as absent too, so shopId "" leaves
            // shop_id out of the body.
            if (!shopId.isNullOrEmpty()) put("shop_id", shopId)
            if (!shopType.isNullOrEmpty()) put("shop_type", shopType)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            // The reply goes to orderText through toString, so a null data becomes the text
            // "null".
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                orderText.value=result?.data.toString()
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadTransactions(pageNo: Int, type: Int) {
        // page_no and type are always sent. Each page's list replaces the previous value of
        // transactions rather than being appended, so any accumulation across pages has to happen
        // outside this class.
        repository.run { userService.listTransactions(buildSignedBody(mutableMapOf<String, Any?>(
            "page_no" to pageNo, "type" to type))).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                transactions.value = result?.data as List<TransactionEntry>?
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun saveSettingException(key: String, value: String) {
        loading.value = true
        // Always sends post=1, then at most one setting: with key "" only post goes out. The reply
        // replaces settingException.
        repository.run { userService.getExceptionPrintSetting(buildSignedBody(linkedMapOf<String, Any?>().apply {
            put("post",1)
            if (key.isNotEmpty()) put(key, value)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                settingException.value = result?.data as SettingExceptionEntry?
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun saveSetting(post: Int, key: String = "", value: String = "") {
        loading.value = true
        // post is passed through, and key and value are added only for a non-empty key.
        // saveSetting(0) sends just post=0, while saveSetting(1, "k", "v") sends post=1 and k=v;
        // the returned SettingEntry replaces setting either way.
        repository.run { userService.getSettings(buildSignedBody(linkedMapOf<String, Any?>().apply {
            put("post", post)
            if (key.isNotEmpty()) put(key, value)
        })).applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                setting.value = result?.data as SettingEntry?
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadSettingOptions() {
        // Sends an empty signed body. The SettingOptionEntry reply, or null, replaces
        // settingOption.
        repository.run { userService.getSettingOptions(buildSignedBody(linkedMapOf<String, Any?>()))
            .applySchedulers() }?.subscribe(object : BaseCallback() {
            override fun onSuccess(response: Any?) {
                loading.value = false
                val result = response as HttpResult<*>?
                settingOption.value = result?.data as SettingOptionEntry?
            }

            override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
        })
    }

    fun loadConfig() {
        repository.run { userService.getConfig(buildSignedBody(linkedMapOf<String, Any?>())).applySchedulers() }
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(response: Any?) {
                    loading.value = false
                    val result = response as HttpResult<*>?
                    config.value = result!!.data as ConfigEntity
                }

                override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
            })
    }

    fun enableFeature() {
        loading.value = true
        // Sends an empty signed body to userService.logout. On success featureEnabled becomes
        // true, and no reply data is read.
        repository.run { userService.logout(buildSignedBody(linkedMapOf<String, Any?>())).applySchedulers() }
            ?.subscribe(object : BaseCallback() {
                override fun onSuccess(response: Any?) {
                    loading.value = false
                    val result = response as HttpResult<*>?
                    featureEnabled.value = true
                }

                override fun onError(message: String?) { loading.value = false; errorMessage.value = message }
            })
    }

    /**
     * Reloads the delivery-company bindings (setting/list) after a bind dialog changed one; with
     * showLoading the spinner is raised first.
     */
    fun loadDeliveryShops(showLoading: Boolean = false) {
        // Without showLoading the request starts without touching loading. The reply and any error
        // go to DeliveryBindCallback, constructed with this view model.
        if (showLoading) loading.value = true
        repository.run { userService.listDeliveryBindings(buildSignedBody(linkedMapOf<String, Any?>())).applySchedulers() }
            ?.subscribe(DeliveryBindCallback(this))
    }

    /**
     * Tops up a delivery balance from the shop's wallet; the server's text arrives in codeResult.
     */
    fun chargeAfterDeduction(shopId: String, cashAmount: String, type: String, amount: String) {
        loading.value = true
        // All four values are sent as the given strings through the generic postDynamicHtml call
        // with the path pay/chargeAfterDeduction. TextResultCallback, built with this view model,
        // handles the reply.
        repository.run { userService.postDynamicHtml(buildSignedBody(linkedMapOf<String, Any?>(
            "shop_id" to shopId, "cash_amount" to cashAmount, "type" to type, "amount" to amount)),
            "pay/chargeAfterDeduction").applySchedulers() }?.subscribe(TextResultCallback(this))
    }

    /**
     * Sends the grant code pasted from a takeaway platform; success sets verifyResult, which opens
     * the platform's grant page.
     */
    fun checkGrantCode(params: MutableMap<String, Any>) {
        loading.value = true
        // params is signed as passed, with no keys added or dropped, so here the caller owns the
        // field names. DoneCallback receives the reply.
        repository.run { userService.postDynamicHtml(buildSignedBody(params), "business/checkGrantCode").applySchedulers() }
            ?.subscribe(DoneCallback(this))
    }

}
