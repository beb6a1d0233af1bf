/*
 * Declares the Retrofit calls for the logged-in side of the app: profile and logout, the current
 * business and its accounts, config and settings, delivery-platform binding and unbinding,
 * recharge and payment records, and goods. Every method POSTs a RequestBody the caller has already
 * encoded, because the interface adds no form fields or headers of its own. Replies come back as
 * Single<HttpResult<T>>, where T is the entity the data is parsed into, or Any? when no typed data
 * is read. Subscribing to a returned Single sends one request, and subscribing again sends
 * another.
 */
package app.delivery.api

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

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths here are relative to the Retrofit base URL. Some end in .html and some do not, and each is
 * sent exactly as written, so changing a suffix changes the URL the server receives.
 */
interface BusinessApi {
    /**
     * Appends .html to the given path. With encoded = true the value is inserted as is, so
     * "orders/index" becomes orders/index.html with its slash kept; without it Retrofit would
     * escape the slash as %2F and the path would be a single segment.
     */
    @POST("{path}.html")
    fun postDynamicHtml(@Body body: RequestBody, @Path("path", encoded = true) path: String): Single<HttpResult<Any?>>

    /**
     * Works like postDynamicHtml but adds no suffix, so the caller passes the whole relative path,
     * extension included: "setting/index" is sent as setting/index. Because the value is marked
     * encoded, it must already be URL-safe, since Retrofit will not escape spaces or reserved
     * characters in it.
     */
    @POST("{path}")
    fun postDynamicPath(@Body body: RequestBody, @Path("path", encoded = true) path: String): Single<HttpResult<Any?>>

    @POST("my/index.html")
    fun getUserInfo(@Body body: RequestBody): Single<HttpResult<UserInfoEntity>>

    @POST("account/logout.html")
    fun logout(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("my/businesslist.html")
    fun listPlatforms(@Body body: RequestBody): Single<HttpResult<PlatformEntry>>

    @POST("my/businesscursubmit.html")
    fun submitCurrentBusiness(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("config/index.html")
    fun getConfig(@Body body: RequestBody): Single<HttpResult<ConfigEntity>>

    @POST("main/pcinfo.html")
    fun getPcInfo(@Body body: RequestBody): Single<HttpResult<PcEntry>>

    @POST("push/binduser")
    fun bindPushUser(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/call.html")
    fun listServiceCalls(@Body body: RequestBody): Single<HttpResult<List<ServiceContentEntry>>>

    @POST("business/accounts.html")
    fun listAccounts(@Body body: RequestBody): Single<HttpResult<AccountEntry>>

    @POST("business/addaccount.html")
    fun addAccount(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/editaccount.html")
    fun editAccount(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/del.html")
    fun deleteBusiness(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("my/businesscur.html")
    fun listCurrentBusinesses(@Body body: RequestBody): Single<HttpResult<List<ShopEntity>>>

    @POST("my/businesscurdetail.html")
    fun getCurrentBusinessDetail(@Body body: RequestBody): Single<HttpResult<ShopEntity>>

    @POST("my/citys.html")
    fun listCities(@Body body: RequestBody): Single<HttpResult<CityEntry>>

    @POST("business/sendvcode.html")
    fun sendBusinessVerifyCode(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("my/placetext.html")
    fun listAddresses(@Body body: RequestBody): Single<HttpResult<List<AddressEntry>>>

    @POST("setting/index")
    fun getSettings(@Body body: RequestBody): Single<HttpResult<SettingEntry>>

    @POST("setting/exceptionPrint")
    fun getExceptionPrintSetting(@Body body: RequestBody): Single<HttpResult<SettingExceptionEntry>>

    @POST("goods/goods.html")
    fun getGoodsPrintContent(@Body body: RequestBody): Single<HttpResult<PrintGoodsContentEntry>>

    @POST("setting/times")
    fun getSettingOptions(@Body body: RequestBody): Single<HttpResult<SettingOptionEntry>>

    @POST("recharge/index.html")
    fun listTransactions(@Body body: RequestBody): Single<HttpResult<List<TransactionEntry>>>

    @POST("pay/index.html")
    fun getPayInfo(@Body body: RequestBody): Single<HttpResult<PayEntry>>

    @POST("pay/chargelist.html")
    fun listCharges(@Body body: RequestBody): Single<HttpResult<List<ChargeListEntry>>>

    @POST("main/version.html")
    fun getVersion(@Body body: RequestBody): Single<HttpResult<VersionEntity>>

    @POST("setting/list")
    fun listDeliveryBindings(@Body body: RequestBody): Single<HttpResult<DeliveryBindListEntry>>

    @POST("setting/deliveryfilter.html")
    fun getDeliveryFilter(@Body body: RequestBody): Single<HttpResult<DeliveryWhiteEntry>>

    /**
     * The bind and unbind calls below type data as Any?, so callers get no parsed entity back and
     * read the outcome from the HttpResult wrapper alone.
     */
    @POST("delivery/fnzb.html")
    fun bindFnzb(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("delivery/dadakatore.html")
    fun bindDadaStore(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("delivery/sftoreBinding.html")
    fun bindSfStore(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("delivery/bindinguusendmsg.html")
    fun sendBindingUuMessage(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("delivery/bindinguu.html")
    fun bindUu(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("setting/bindingsf.html")
    fun bindSf(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("setting/bindingmtpt.html")
    fun bindMtpt(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/unDada.html")
    fun unbindDada(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/unSs.html")
    fun unbindSs(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/unFnpt.html")
    fun unbindFnpt(@Body body: RequestBody): Single<HttpResult<Any?>>

    /**
     * The three auth-URL calls also type data as Any?, so a caller that needs the URL must convert
     * it from whatever value the JSON converter produced.
     */
    @POST("business/getdadaOauthUrl.html")
    fun getDadaAuthUrl(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/getSsOauthUrl.html")
    fun getSsAuthUrl(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("business/getFnptUrl.html")
    fun getFnptAuthUrl(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("mixed/addMixed")
    fun addMixed(@Body body: RequestBody): Single<HttpResult<Any?>>

    /**
     * listGoods, getPrintSelectGoods and syncGoods all parse into GoodsIndexEntity, so a change to
     * that entity affects the replies of all three calls at once.
     */
    @POST("goods/index.html")
    fun listGoods(@Body body: RequestBody): Single<HttpResult<GoodsIndexEntity>>

    @POST("goods/printSelect.html")
    fun getPrintSelectGoods(@Body body: RequestBody): Single<HttpResult<GoodsIndexEntity>>

    @POST("goods/goodSyn.html")
    fun syncGoods(@Body body: RequestBody): Single<HttpResult<GoodsIndexEntity>>

    /**
     * saveGoods returns no typed data. To see the updated goods, the caller has to request them
     * again, for example through listGoods.
     */
    @POST("goods/save.html")
    fun saveGoods(@Body body: RequestBody): Single<HttpResult<Any?>>
}
