/*
 * Declares Retrofit calls for printer setup: auto-print settings, the printer list, adding,
 * deleting and editing printers, templates, and delivery-time printing. Each method POSTs a
 * caller-built RequestBody relative to the base URL and returns a Single that runs the request
 * when subscribed.
 */
package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintEditEntry
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.entity.PrintSettingEntry
import com.zenrarel.delivery.entity.PrintTempEntry

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface PrintSettingApi {
    @POST("setting/autoprint.html")
    fun getAutoPrintSetting(@Body body: RequestBody): Single<HttpResult<PrintSettingEntry>>

    @POST("setting/printlist.html")
    fun listPrinters(@Body body: RequestBody): Single<HttpResult<List<PrintEntry>>>

    /**
     * addPrinter and deletePrinter carry no typed data. To see the change, the printer list has to
     * be fetched again with listPrinters.
     */
    @POST("setting/printAdd.html")
    fun addPrinter(@Body body: RequestBody): Single<HttpResult<Any>>

    @POST("setting/printDel.html")
    fun deletePrinter(@Body body: RequestBody): Single<HttpResult<Any>>

    @POST("setting/printEdit.html")
    fun editPrinter(@Body body: RequestBody): Single<HttpResult<PrintEditEntry>>

    @POST("setting/getprintTemp.html")
    fun getPrintTemplate(@Body body: RequestBody): Single<HttpResult<PrintTempEntry>>

    @POST("setting/printDeliveryTime.html")
    fun getPrintDeliveryTime(@Body body: RequestBody): Single<HttpResult<String>>
}
