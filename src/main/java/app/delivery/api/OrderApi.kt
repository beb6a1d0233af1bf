/*
 * Declares the Retrofit calls for order work: listing, searching and counting orders, detail and
 * trace, delivery creation, tips and cancellation, refunds, rejection, reminders, printing and
 * shop menus. Each method POSTs a prebuilt RequestBody to a path under the base URL and yields a
 * Single that sends the request when subscribed. Many state-changing calls, such as createDelivery
 * or agreeRefund, parse the reply's data as an OrderEntry rather than Any?.
 */
package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DeliveryMenuEntry
import com.zenrarel.delivery.entity.HandleTimeEntry
import com.zenrarel.delivery.entity.OrderCountEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.OrderInfoEntry
import com.zenrarel.delivery.entity.OrderListEntry
import com.zenrarel.delivery.entity.SearchTypeContentEntry
import com.zenrarel.delivery.entity.SendTipEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.entity.TipsMenuEntry
import com.zenrarel.delivery.entity.TraceEntry

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface OrderApi {
    @POST("orders/index.html")
    fun listOrders(@Body body: RequestBody): Single<HttpResult<OrderListEntry>>

    @POST("orders/searchType.html")
    fun getSearchTypes(@Body body: RequestBody): Single<HttpResult<SearchTypeContentEntry>>

    @POST("orders/detail.html")
    fun getOrderDetail(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/trace.html")
    fun getOrderTrace(@Body body: RequestBody): Single<HttpResult<TraceEntry>>

    @POST("orders/history.html")
    fun listOrderHistory(@Body body: RequestBody): Single<HttpResult<List<OrderEntry>>>

    /**
     * getOrderInfoUpdate also posts to orderUpdate.html. The two differ only in parsing data as
     * OrderEntry or as OrderInfoEntry, so a change to this path or to its reply shape must be made
     * for both.
     */
    @POST("orders/orderUpdate.html")
    fun updateOrder(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/count.html")
    fun countOrders(@Body body: RequestBody): Single<HttpResult<OrderCountEntry>>

    @POST("orders/deliverymenu.html")
    fun getDeliveryMenu(@Body body: RequestBody): Single<HttpResult<DeliveryMenuEntry>>

    /**
     * This call posts to a different path from getDeliveryMenu but parses into the same
     * DeliveryMenuEntry, so that entity has to fit both reply shapes.
     */
    @POST("orders/getDeliveryFee.html")
    fun getDeliveryFee(@Body body: RequestBody): Single<HttpResult<DeliveryMenuEntry>>

    @POST("orders/deliverytipsmenu.html")
    fun getTipsMenu(@Body body: RequestBody): Single<HttpResult<TipsMenuEntry>>

    @POST("orders/addtips.html")
    fun addTips(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/createdelivery.html")
    fun createDelivery(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/canceldelivery.html")
    fun cancelDelivery(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/ignoredelivery.html")
    fun ignoreDelivery(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    /**
     * rejectOrder returns no typed data, unlike the refund and delivery actions. A caller that
     * shows the order afterwards has to load it again, for example with getOrderDetail.
     */
    @POST("orders/reject.html")
    fun rejectOrder(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("orders/rejectreason.html")
    fun listRejectReasons(@Body body: RequestBody): Single<HttpResult<List<String>>>

    @POST("orders/play.html")
    fun playOrderAlert(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("orders/printer.html")
    fun printOrder(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("orders/sendordersmanual.html")
    fun sendOrdersManual(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/getorderstime.html")
    fun listHandleTimes(@Body body: RequestBody): Single<HttpResult<List<HandleTimeEntry>>>

    @POST("orders/cancel.html")
    fun cancelOrder(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("orders/refundagree.html")
    fun agreeRefund(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/refundreject.html")
    fun rejectRefund(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/tips.html")
    fun sendTips(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("shops/index.html")
    fun listShopMenus(@Body body: RequestBody): Single<HttpResult<List<ShopMenuEntry>>>

    @POST("orders/reminddelivery.html")
    fun remindDelivery(@Body body: RequestBody): Single<HttpResult<Any?>>

    /**
     * listReminderReplies and replyReminder share orders/remindReply.html. The first reads data as
     * a list of strings and the second as an OrderEntry, so which one parses depends on what the
     * server returns for the body sent.
     */
    @POST("orders/remindReply.html")
    fun listReminderReplies(@Body body: RequestBody): Single<HttpResult<List<String>>>

    @POST("orders/remindReply.html")
    fun replyReminder(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/manualcomplete.html")
    fun completeOrderManually(@Body body: RequestBody): Single<HttpResult<OrderEntry>>

    @POST("orders/orderUpdate.html")
    fun getOrderInfoUpdate(@Body body: RequestBody): Single<HttpResult<OrderInfoEntry>>

    /**
     * Unlike the other order calls, this one parses data as SendTipEntry.
     */
    @POST("orders/selfdelivery.html")
    fun selectSelfDelivery(@Body body: RequestBody): Single<HttpResult<SendTipEntry>>
}
