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

import h.a.l_2

import j.k0

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Most paths end in .html, but setting/index, setting/times, setting/list, push/binduser and
 * mixed/addMixed do not. Retrofit sends each as written, so keep every path exact.
 */
interface BusinessApi {
    /**
     * With encoded = true, Retrofit does not percent-encode the value, so a path such as a/b is
     * sent as a/b.html. The .html suffix is always appended here.
     */
    @POST("{path}.html")
    fun postDynamicHtml(@Body body: k0, @Path("path", encoded = true) path: String): l_2<HttpResult<Any?>>

    /**
     * This works like postDynamicHtml but adds no suffix, so the caller supplies the whole
     * relative path. The value must already be URL-encoded, because Retrofit passes it through
     * unchanged.
     */
    @POST("{path}")
    fun postDynamicPath(@Body body: k0, @Path("path", encoded = true) path: String): l_2<HttpResult<Any?>>

    @POST("my/index.html")
    fun getUserInfo(@Body body: k0): l_2<HttpResult<UserInfoEntity>>

    @POST("account/logout.html")
    fun logout(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("my/businesslist.html")
    fun listPlatforms(@Body body: k0): l_2<HttpResult<PlatformEntry>>

    @POST("my/businesscursubmit.html")
    fun submitCurrentBusiness(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("config/index.html")
    fun getConfig(@Body body: k0): l_2<HttpResult<ConfigEntity>>

    @POST("main/pcinfo.html")
    fun getPcInfo(@Body body: k0): l_2<HttpResult<PcEntry>>

    @POST("push/binduser")
    fun bindPushUser(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/call.html")
    fun listServiceCalls(@Body body: k0): l_2<HttpResult<List<ServiceContentEntry>>>

    @POST("business/accounts.html")
    fun listAccounts(@Body body: k0): l_2<HttpResult<AccountEntry>>

    @POST("business/addaccount.html")
    fun addAccount(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/editaccount.html")
    fun editAccount(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/del.html")
    fun deleteBusiness(@Body body: k0): l_2<HttpResult<Any?>>

    /**
     * This returns a list, while getCurrentBusinessDetail on the next route returns a single
     * ShopEntity.
     */
    @POST("my/businesscur.html")
    fun listCurrentBusinesses(@Body body: k0): l_2<HttpResult<List<ShopEntity>>>

    @POST("my/businesscurdetail.html")
    fun getCurrentBusinessDetail(@Body body: k0): l_2<HttpResult<ShopEntity>>

    @POST("my/citys.html")
    fun listCities(@Body body: k0): l_2<HttpResult<CityEntry>>

    @POST("business/sendvcode.html")
    fun sendBusinessVerifyCode(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("my/placetext.html")
    fun listAddresses(@Body body: k0): l_2<HttpResult<List<AddressEntry>>>

    @POST("setting/index")
    fun getSettings(@Body body: k0): l_2<HttpResult<SettingEntry>>

    @POST("setting/exceptionPrint")
    fun getExceptionPrintSetting(@Body body: k0): l_2<HttpResult<SettingExceptionEntry>>

    @POST("goods/goods.html")
    fun getGoodsPrintContent(@Body body: k0): l_2<HttpResult<PrintGoodsContentEntry>>

    @POST("setting/times")
    fun getSettingOptions(@Body body: k0): l_2<HttpResult<SettingOptionEntry>>

    @POST("recharge/index.html")
    fun listTransactions(@Body body: k0): l_2<HttpResult<List<TransactionEntry>>>

    @POST("pay/index.html")
    fun getPayInfo(@Body body: k0): l_2<HttpResult<PayEntry>>

    @POST("pay/chargelist.html")
    fun listCharges(@Body body: k0): l_2<HttpResult<List<ChargeListEntry>>>

    @POST("main/version.html")
    fun getVersion(@Body body: k0): l_2<HttpResult<VersionEntity>>

    @POST("setting/list")
    fun listDeliveryBindings(@Body body: k0): l_2<HttpResult<DeliveryBindListEntry>>

    @POST("setting/deliveryfilter.html")
    fun getDeliveryFilter(@Body body: k0): l_2<HttpResult<DeliveryWhiteEntry>>

    @POST("delivery/fnzb.html")
    fun bindFnzb(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("delivery/dadakatore.html")
    fun bindDadaStore(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("delivery/sftoreBinding.html")
    fun bindSfStore(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("delivery/bindinguusendmsg.html")
    fun sendBindingUuMessage(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("delivery/bindinguu.html")
    fun bindUu(@Body body: k0): l_2<HttpResult<Any?>>

    /**
     * Bind routes are split across sections: bindSf posts under setting/, while bindSfStore posts
     * under delivery/.
     */
    @POST("setting/bindingsf.html")
    fun bindSf(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("setting/bindingmtpt.html")
    fun bindMtpt(@Body body: k0): l_2<HttpResult<Any?>>

    /**
     * Unbind calls sit under business/, not under delivery/ where the bind calls sit.
     */
    @POST("business/unDada.html")
    fun unbindDada(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/unSs.html")
    fun unbindSs(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/unFnpt.html")
    fun unbindFnpt(@Body body: k0): l_2<HttpResult<Any?>>

    /**
     * The auth URL calls declare untyped Any? data, so callers must check or cast the data
     * themselves.
     */
    @POST("business/getdadaOauthUrl.html")
    fun getDadaAuthUrl(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/getSsOauthUrl.html")
    fun getSsAuthUrl(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("business/getFnptUrl.html")
    fun getFnptAuthUrl(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("mixed/addMixed")
    fun addMixed(@Body body: k0): l_2<HttpResult<Any?>>

    /**
     * listGoods, getPrintSelectGoods and syncGoods all parse into GoodsIndexEntity, so changing
     * that class affects all three.
     */
    @POST("goods/index.html")
    fun listGoods(@Body body: k0): l_2<HttpResult<GoodsIndexEntity>>

    @POST("goods/printSelect.html")
    fun getPrintSelectGoods(@Body body: k0): l_2<HttpResult<GoodsIndexEntity>>

    @POST("goods/goodSyn.html")
    fun syncGoods(@Body body: k0): l_2<HttpResult<GoodsIndexEntity>>

    @POST("goods/save.html")
    fun saveGoods(@Body body: k0): l_2<HttpResult<Any?>>
}
