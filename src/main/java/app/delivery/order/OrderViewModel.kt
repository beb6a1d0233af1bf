/*
 * Sends signed requests about orders and menus through the repository's order service and
 * publishes each outcome on the observable fields declared here. Each method follows the same
 * path. It builds a parameter map, passes it to buildSignedBody, wraps the service call with
 * applySchedulers, and subscribes a BaseCallback. On success the callback clears loading and
 * writes to a result field, most often orderUpdate paired with the original order. On error it
 * clears loading and posts the text to errorMessage. The fields are the only state the methods
 * share, so views observe them rather than receiving return values.
 */
package app.delivery.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventLiveData
import app.delivery.base.BaseCallback
import app.delivery.order.repository.OrderServiceHolder
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DeliveryMenuContent
import com.zenrarel.delivery.entity.DeliveryMenuEntry
import com.zenrarel.delivery.entity.DeliveryMenuFailContent
import com.zenrarel.delivery.entity.HandleSave
import com.zenrarel.delivery.entity.HandleTimeEntry
import com.zenrarel.delivery.entity.OrderCountEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.OrderInfoEntry
import com.zenrarel.delivery.entity.OrderListEntry
import com.zenrarel.delivery.entity.OrderUpdateEntry
import com.zenrarel.delivery.entity.RemindReplyContentEntry
import com.zenrarel.delivery.entity.SearchTypeContentEntry
import com.zenrarel.delivery.entity.SendTipEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.entity.TipsMenuContent
import com.zenrarel.delivery.entity.TipsMenuEntry
import com.zenrarel.delivery.entity.TraceEntry

class OrderViewModel(@JvmField val repository: OrderServiceHolder) :
    ViewModel() {
    /**
     * Busy flag: most action methods set it true before sending, and every callback resets it to
     * false on success or error. Methods that never raise it still reset it. If applySchedulers
     * returns null, no callback runs, so a true set before that stays true.
     */
    val loading = MutableLiveData<Boolean>(false)

    companion object {
        // Mutable flag held in the companion, so one value is shared by every instance; @JvmField
        // makes it a static field for Java.
        @JvmField
        var enabled = false

    }

    /**
     * Pairs the reason strings from loadRefundReasons with the order they were requested for,
     * because that request carries no order fields.
     */
    data class RefundReason(var list: List<String>, var orderEntry: OrderEntry)

    /**
     * Receives the error text from every failed request, and also the server message when
     * markOrderError succeeds.
     */
    val errorMessage = EventLiveData<String>()
    val orderListEntry = MutableLiveData<OrderListEntry>()
    val shopMenus = MutableLiveData<List<ShopMenuEntry>>()
    val orders = MutableLiveData<List<OrderEntry>>()
    val order = MutableLiveData<OrderEntry>()
    val orderCancelled = EventLiveData<Boolean?>()
    /**
     * Carries the order that was acted on together with the server reply, so one observer handles
     * the results of eight different methods.
     */
    val orderUpdate = EventLiveData<OrderUpdateEntry>()
    val message = EventLiveData<String?>()
    val refundReason = EventLiveData<RefundReason?>()
    val deliveryMenu = EventLiveData<DeliveryMenuContent?>()
    val deliveryMenuExtra = EventLiveData<DeliveryMenuContent?>()
    val deliveryMenuFail = EventLiveData<DeliveryMenuFailContent?>()

    val tipsMenu = EventLiveData<TipsMenuContent?>()

    val remindReply = EventLiveData<RemindReplyContentEntry?>()

    val trace = EventLiveData<TraceEntry?>()

    val sendTip = EventLiveData<SendTipEntry?>()

    val handleSave = EventLiveData<HandleSave?>()

    val orderCount = MutableLiveData<OrderCountEntry?>()

    val handleTimes = MutableLiveData<List<HandleTimeEntry>>()

    val orderInfo = MutableLiveData<OrderInfoEntry>()

    val searchType = MutableLiveData<SearchTypeContentEntry>()
    var selectedTags :MutableList<String> = mutableListOf()

    /**
     * Sends tips for the order to addTips and reports the reply through orderUpdate. loading is
     * not set true here, only cleared when the reply arrives.
     */
    fun confirmOrder(orderEntry: OrderEntry, tips: String) {
        /**
         * The body before signing holds order_type and wm_order_id_view from the entry plus tips.
         * For example, tips "3" gives a map of three entries.
         */
        val request = this.repository.applySchedulers(
            this.repository.orderService.addTips(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "tips" to tips,
                    )
                )
            )
        )
        /**
         * The ?. skips subscribing when applySchedulers yields null. In that case nothing is sent
         * and no field changes.
         */
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // The cast to HttpResult<OrderEntry>? is unchecked because of generic erasure, so
                // a reply holding another data type fails only where its data is later read.
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Posts the order's identifiers to cancelDelivery and publishes the reply, with the order, on
     * orderUpdate.
     */
    fun fetchOrderDetail(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.cancelDelivery(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Sends delivery_arr and delivery_zs_arr as list values in the map, along with note and tips.
     * How the lists are encoded is up to buildSignedBody.
     */
    fun assignDelivery(
        orderEntry: OrderEntry,
        delivery_arr: List<String>,
        delivery_zs_arr: List<String>,
        tips: String,
        note: String,
    ) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.createDelivery(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "delivery_arr" to delivery_arr,
                        "delivery_zs_arr" to delivery_zs_arr,
                        "note" to note,
                        "tips" to tips,

                        )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Sends the given delivery_status with the order identifiers to ignoreDelivery; the reply goes
     * to orderUpdate.
     */
    fun updateDeliveryStatus(orderEntry: OrderEntry, delivery_status: String) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.ignoreDelivery(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "delivery_status" to delivery_status,
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    fun loadDeliveryMenu(orderEntry: OrderEntry, tips: String = "") {
        loading.value = true
        // The map is typed Any because it mixes order fields with the optional tips string. For
        // example, loadDeliveryMenu(entry) leaves tips at "" so the body has two keys, while
        // loadDeliveryMenu(entry, "5") adds tips for three.
        val params = mutableMapOf<String, Any>(
            "order_type" to orderEntry.order_type,
            "wm_order_id_view" to orderEntry.wm_order_id_view
        )
        // tips are only sent when given
        if (!tips.isNullOrEmpty()) {
            params["tips"] = tips
        }
        val request = this.repository.applySchedulers(
            this.repository.orderService.getDeliveryMenu(
                this.repository.buildSignedBody(
                    params
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // Expects a non-null reply whose data is a DeliveryMenuEntry. The menu is wrapped
                // with the order so the observer knows which order it belongs to.
                deliveryMenu.value =
                    DeliveryMenuContent(orderEntry, (result!!.data as DeliveryMenuEntry))
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Requests the tips menu for the order and passes origin through unchanged. loading is not
     * raised here but is cleared on completion.
     */
    fun loadTipsMenu(orderEntry: OrderEntry, origin: Int) {
        val request = this.repository.applySchedulers(
            this.repository.orderService.getTipsMenu(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "origin" to origin,
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // As in loadDeliveryMenu, the reply must be non-null with TipsMenuEntry data, and
                // it is paired with the order.
                tipsMenu.value =
                    TipsMenuContent(orderEntry, (result!!.data as TipsMenuEntry))
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Fetches shop menus with an empty parameter map, so the body holds only what buildSignedBody
     * adds.
     */
    fun loadShopMenus() {
        val request = this.repository.applySchedulers(
            this.repository.orderService.listShopMenus(
                this.repository.buildSignedBody(
                    mutableMapOf()
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // A null result or null data sets shopMenus to null, not to an empty list.
                shopMenus.value = result?.data as List<ShopMenuEntry>?
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }


    /**
     * Posts the order identifiers to completeOrderManually; the reply arrives on orderUpdate.
     */
    fun completeOrder(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.completeOrderManually(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Sends the reason under the key content, together with the order identifiers, to cancelOrder.
     */
    fun cancelOrder(orderEntry: OrderEntry, reason: String) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.cancelOrder(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "content" to reason
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // Success emits true without reading the reply, so observers learn only that the
                // call succeeded, not the order's new state.
                orderCancelled.setValue(true)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Fetches data from selectSelfDelivery with no parameters and publishes it on sendTip. loading
     * is only cleared, never raised, here.
     */
    fun loadSendTip() {
        val request = this.repository.applySchedulers(
            this.repository.orderService.selectSelfDelivery(
                this.repository.buildSignedBody(
                    mutableMapOf()
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // A null result or null data posts null to sendTip.
                sendTip.setValue((result?.data as SendTipEntry?))

            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Requests the order's trace from getOrderTrace, passing type as given; the result is
     * published on trace.
     */
    fun loadTrace(orderEntry: OrderEntry, type: String) {
        val request = this.repository.applySchedulers(
            this.repository.orderService.getOrderTrace(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "type" to type
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // A null result or null data posts null to trace.
                trace.setValue((result?.data as TraceEntry?))

            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Posts the order identifiers to agreeRefund; the reply is shown through orderUpdate.
     */
    fun dispatchOrder(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.agreeRefund(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }


    /**
     * Loads reasons from listRejectReasons with an empty map. orderEntry is not sent, only carried
     * into RefundReason for the observer.
     */
    fun loadRefundReasons(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.listRejectReasons(
                this.repository.buildSignedBody(
                    mutableMapOf()
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // Requires a non-null reply whose data is a list of strings.
                refundReason.value = RefundReason(result!!.data as List<String>, orderEntry)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Sends reason with the order identifiers to rejectRefund; the reply goes to orderUpdate.
     */
    fun refundOrder(orderEntry: OrderEntry, reason: String) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.rejectRefund(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "reason" to reason,
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Posts the order identifiers to remindDelivery. No result field is set, so the outcome
     * reaches the view only as text.
     */
    fun markOrderError(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.remindDelivery(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // On success the server's message goes to errorMessage, so the same observer shows
                // both success and failure text. A null result posts null.
                errorMessage.value = result?.message
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Fetches the reminder reply list with is_post 0 and no order fields; the order is attached
     * only to the published result.
     */
    fun loadRemindReply(orderEntry: OrderEntry) {
        loading.value = true
        val request = this.repository.applySchedulers(
            this.repository.orderService.listReminderReplies(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "is_post" to 0
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                // A null result or null data still publishes a RemindReplyContentEntry, with a
                // null list.
                remindReply.value =
                    RemindReplyContentEntry(
                        orderEntry,
                        (result?.data as MutableList<String>?)
                    )
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

    /**
     * Posts the chosen content with is_post 1 to replyReminder, alongside the order identifiers.
     * loading is not raised here but is cleared on completion, and the reply goes to orderUpdate.
     */
    fun sendRemindReply(orderEntry: OrderEntry, content: String) {
        val request = this.repository.applySchedulers(
            this.repository.orderService.replyReminder(
                this.repository.buildSignedBody(
                    mutableMapOf(
                        "order_type" to orderEntry.order_type,
                        "wm_order_id_view" to orderEntry.wm_order_id_view,
                        "content" to content,
                        "is_post" to 1
                    )
                )
            )
        )
        request?.subscribe(object : BaseCallback() {
            override fun onSuccess(result: HttpResult<*>?) {
                loading.setValue(false)
                orderUpdate.value = OrderUpdateEntry(orderEntry, result as HttpResult<OrderEntry>?)
            }

            override fun onError(error: String?) {
                loading.setValue(false)
                errorMessage.value = error
            }
        })
    }

}
