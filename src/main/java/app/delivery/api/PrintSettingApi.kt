package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintEditEntry
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.entity.PrintSettingEntry
import com.zenrarel.delivery.entity.PrintTempEntry

import h.a.l_2

import j.k0

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths mix casing, as in printAdd and getprintTemp. Retrofit sends them verbatim, so keep the
 * casing when editing.
 */
interface PrintSettingApi {
    @POST("setting/autoprint.html")
    fun getAutoPrintSetting(@Body body: k0): l_2<HttpResult<PrintSettingEntry>>

    @POST("setting/printlist.html")
    fun listPrinters(@Body body: k0): l_2<HttpResult<List<PrintEntry>>>

    @POST("setting/printAdd.html")
    fun addPrinter(@Body body: k0): l_2<HttpResult<Any>>

    @POST("setting/printDel.html")
    fun deletePrinter(@Body body: k0): l_2<HttpResult<Any>>

    @POST("setting/printEdit.html")
    fun editPrinter(@Body body: k0): l_2<HttpResult<PrintEditEntry>>

    @POST("setting/getprintTemp.html")
    fun getPrintTemplate(@Body body: k0): l_2<HttpResult<PrintTempEntry>>

    /**
     * The reply data is a plain string with no entity class to parse it into.
     */
    @POST("setting/printDeliveryTime.html")
    fun getPrintDeliveryTime(@Body body: k0): l_2<HttpResult<String>>
}
