// Stand-in backend, order area: live orders on the 7 status pages, history, detail/trace, dispatch and the other order actions, manual orders and edits, shop list, address search, socket binding and pushes (J18-J46, B3-B6).
package stubs.backend

import okhttp3.WebSocket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sqrt

/** Where an order is: NEW..EXCEPTION are the status pages 0..4; DONE and CANCELLED are history. */
enum class OrderStage(val show: String, val color: String) {
    NEW("待发配送", "#FF6A00"), WAITING("待接单", "#1E88E5"), PICKUP("待取货", "#1E88E5"),
    DELIVERING("配送中", "#43A047"), EXCEPTION("配送异常", "#E53935"), DONE("已完成", "#999999"), CANCELLED("已取消", "#999999")
}

class OrderShop(val id: String, val name: String, val type: String, val lng: String, val lat: String, val address: String, val phone: String)

/** [img]: the name of the goods picture under static/goods/, or "" for none. */
class OrderGoods(val name: String, val price: Double, val qty: Int, val label: String = "", val img: String = "")

class OrderEvent(val time: Long, val status: String, val desc: List<String>, val location: Boolean = false)

/** A delivery company that can be sent an order; [zs] ones are the crowd-sourcing list. */
class DeliveryCompany(val value: String, val name: String, val base: Double, var canSend: Boolean = true, val zs: Boolean = false)

/** One delivery channel an order was sent to. status: 0 waiting, 1 accepted, 2 picked up, 3 delivered, 5 cancelled. */
class OrderDelivery(val id: String, val company: DeliveryCompany, val fee: Double, var tips: Double) {
    var status = 0
    var riderName = ""
    var riderPhone = ""
    val outId = "DL" + id
    val events = mutableListOf<OrderEvent>()
    val active get() = status in 0..2
    val statusShow get() = when (status) { 0 -> "待接单"; 1 -> "待取货"; 2 -> "配送中"; 3 -> "已送达"; else -> "已取消" }
}

class Order(
    val id: String, var type: String, var shop: OrderShop, var daySeq: String,
    var name: String, var phone: String, var address: String, var door: String, var lng: String, var lat: String,
    var note: String, val goods: List<OrderGoods>, val isHand: Int, var sendTime: String, val created: Long,
) {
    var stage = OrderStage.NEW
    var finished = 0L
    var weight = "1"
    var boxFee = 0.0
    var refundReason: String? = null
    var refundResult = ""
    var urgePending = false
    val urges = mutableListOf<OrderEvent>()
    val events = mutableListOf<OrderEvent>()
    val deliveries = mutableListOf<OrderDelivery>()
    var riderLng = ""
    var riderLat = ""
    var exceptionMsg: String? = null
    var selfWay = ""
    var deliveryNote = ""
    var prints = 0
    val finishedStage get() = stage == OrderStage.DONE || stage == OrderStage.CANCELLED
    val editable get() = isHand == 1 && (stage == OrderStage.NEW || stage == OrderStage.EXCEPTION)
    val goodsTotal get() = goods.sumOf { it.price * it.qty }

    /** The status pages (0..6) the order shows on. */
    fun pages(): Set<Int> {
        val p = HashSet<Int>()
        when (stage) {
            OrderStage.NEW -> p += 0; OrderStage.WAITING -> p += 1; OrderStage.PICKUP -> p += 2
            OrderStage.DELIVERING -> p += 3; OrderStage.EXCEPTION -> p += 4; else -> {}
        }
        if (refundReason != null) p += 5
        if (urgePending && !finishedStage) p += 6
        return p
    }
}

class OrderVoice(val id: String, val text: String, val url: String)

/** One business's order state. */
class OrderBook(val shops: List<OrderShop>, val companies: List<DeliveryCompany>) {
    val orders = CopyOnWriteArrayList<Order>()
    val voices = mutableListOf<OrderVoice>()
    /** Per status page, ids of orders that entered it since the page was last listed (the badge dot). */
    val unseen = List(7) { HashSet<String>() }
    val sockets = CopyOnWriteArrayList<WebSocket>()
    var seq = 0
    var voiceSeq = 0
}

private const val MIN = 60_000L
private fun fmt(pattern: String, t: Long) = SimpleDateFormat(pattern, Locale.CHINA).format(t)
private fun money(d: Double) = String.format(Locale.US, "%.2f", d)
private fun km(lng1: String, lat1: String, lng2: String, lat2: String): Double? {
    val a = lng1.toDoubleOrNull(); val b = lat1.toDoubleOrNull(); val c = lng2.toDoubleOrNull(); val d = lat2.toDoubleOrNull()
    if (a == null || b == null || c == null || d == null) return null
    val dx = (a - c) * 111.32 * cos(Math.toRadians((b + d) / 2)); val dy = (b - d) * 110.57
    return sqrt(dx * dx + dy * dy)
}
private fun kmShow(d: Double?) = if (d == null) "" else if (d < 1) "${(d * 1000).toInt()}m" else String.format(Locale.US, "%.1fkm", d)
private fun typeShow(type: String) = when (type) { "mt" -> "美团外卖"; "ebe" -> "饿了么"; else -> "其他" }
private fun btn(name: String, keys: String, color: String = "#333333", border: String = "#DDDDDD", confirm: String? = null) = mapOf(
    "name" to name, "keys" to keys, "color" to color, "border" to border, "desc" to "",
    "confirm" to confirm?.let { mapOf("title" to name, "content" to it, "ok" to "确定", "cancel" to "取消") })
private const val MAIN = "#FF6A00"

/** Reads a list field in either body form: a JSON array text, "[a, b]" or "a,b". */
private fun listField(s: String): List<String> =
    s.trim().removePrefix("[").removeSuffix("]").split(",").map { it.trim().trim('"') }.filter { it.isNotEmpty() }

private fun seedShops() = listOf(
    OrderShop("101", "旺铺小馆(天河店)", "mt", "113.330850", "23.137466", "广东省广州市天河区天河路385号", "020-38880101"),
    OrderShop("102", "旺铺小馆(越秀店)", "ebe", "113.268410", "23.129160", "广东省广州市越秀区北京路168号", "020-83330102"),
)

private fun seedCompanies() = listOf(
    DeliveryCompany("dada", "达达快送", 6.0), DeliveryCompany("fnpt", "蜂鸟跑腿", 6.5), DeliveryCompany("ss", "闪送", 9.0),
    DeliveryCompany("mtpt", "美团跑腿", 7.0), DeliveryCompany("sf", "顺丰同城", 8.0, canSend = false),
    DeliveryCompany("fnzb", "蜂鸟众包", 5.0, zs = true), DeliveryCompany("mtzb", "美团众包", 5.5, zs = true),
)

/** The business's shops (the order filter's and manual order's shop list). */
fun Backend.shopsOf(b: Business): List<OrderShop> = orderBook(b).shops

/** The business's order state, seeded on first use. */
fun Backend.orderBook(b: Business): OrderBook = b.keep("orders") { seedBook() }

/** The order with this id, or null. */
fun Backend.order(b: Business, id: String): Order? = orderBook(b).orders.firstOrNull { it.id == id }

private fun nextId(book: OrderBook) = (30000000 + ++book.seq).toString()

private fun seedBook(): OrderBook {
    val book = OrderBook(seedShops(), seedCompanies())
    val now = System.currentTimeMillis()
    val (s1, s2) = book.shops
    fun mk(shop: OrderShop, type: String, ago: Int, name: String, phone: String, addr: String, lng: String, lat: String,
           goods: List<OrderGoods>, note: String = ""): Order {
        val o = Order(nextId(book), type, shop, (book.seq).toString(), name, phone, addr, "", lng, lat, note, goods, 0, "", now - ago * MIN)
        o.boxFee = 1.0
        o.events += OrderEvent(o.created, "顾客已下单", listOf("${typeShow(type)}订单 #${o.daySeq}"))
        book.orders += o
        return o
    }
    fun send(o: Order, c: String, accept: Boolean, pick: Boolean, ago: Int) {
        val d = OrderDelivery(o.id + "1", book.companies.first { it.value == c }, 8.0, 0.0)
        d.events += OrderEvent(now - ago * MIN, "已发单", listOf("商家发起配送：${d.company.name}"))
        o.events += OrderEvent(now - ago * MIN, "商家已发配送", listOf(d.company.name))
        o.deliveries += d
        o.stage = OrderStage.WAITING
        if (accept) {
            d.status = 1; d.riderName = "张师傅"; d.riderPhone = "13800001111"
            d.events += OrderEvent(now - (ago - 2) * MIN, "骑手已接单", listOf("骑手张师傅 13800001111"))
            o.riderLng = "113.3201"; o.riderLat = "23.1402"; o.stage = OrderStage.PICKUP
        }
        if (pick) {
            d.status = 2
            d.events += OrderEvent(now - (ago - 8) * MIN, "骑手已取货", listOf("骑手正在送货途中"), location = true)
            o.riderLng = o.shop.lng; o.riderLat = o.shop.lat; o.stage = OrderStage.DELIVERING
        }
    }
    val rice = listOf(OrderGoods("黄焖鸡米饭", 22.0, 1, "招牌", "rice"), OrderGoods("可乐", 4.0, 2, img = "cola"))
    val noodles = listOf(OrderGoods("牛肉拉面", 18.0, 2), OrderGoods("卤蛋", 3.0, 1))
    mk(s1, "mt", 3, "王先生", "13912345678", "广东省广州市天河区体育西路103号", "113.322210", "23.135920", rice, "不要辣")
    mk(s2, "ebe", 5, "李女士", "13687654321", "广东省广州市越秀区中山五路33号", "113.272200", "23.127500", noodles)
    mk(s1, "mt", 8, "赵先生", "13511112222", "广东省广州市天河区天河北路233号", "113.327100", "23.144100", rice)
        .refundReason = "商品不想要了"
    send(mk(s1, "mt", 12, "陈女士", "13722223333", "广东省广州市天河区林和西路9号", "113.325900", "23.143500", noodles), "dada", false, false, 9)
    send(mk(s2, "ebe", 20, "刘先生", "13633334444", "广东省广州市越秀区东风中路437号", "113.266100", "23.133600", rice, "放门口"), "fnpt", true, false, 17)
    book.orders.last().let { it.urgePending = true; it.urges += OrderEvent(now - 2 * MIN, "顾客催单", listOf("顾客第1次催单")) }
    send(mk(s1, "mt", 30, "周女士", "13944445555", "广东省广州市天河区珠江新城花城大道85号", "113.323500", "23.121700", noodles), "ss", true, true, 26)
    mk(s2, "ebe", 40, "吴先生", "13855556666", "广东省广州市越秀区解放北路618号", "113.263100", "23.140200", rice).apply {
        stage = OrderStage.EXCEPTION; exceptionMsg = "骑手取消配送：车辆故障"
        val d = OrderDelivery(id + "1", book.companies[0], 7.5, 0.0).apply { status = 5 }
        d.events += OrderEvent(now - 35 * MIN, "已发单", listOf("商家发起配送：达达快送"))
        d.events += OrderEvent(now - 20 * MIN, "骑手取消配送", listOf("车辆故障"))
        deliveries += d
        events += OrderEvent(now - 20 * MIN, "配送异常", listOf("骑手取消配送：车辆故障"))
    }
    fun history(ago: Long, stage: OrderStage, name: String) = mk(s1, "mt", 0, name, "13766667777",
        "广东省广州市天河区天河东路75号", "113.333900", "23.138900", rice).apply {
        this.stage = stage; finished = ago
        if (stage == OrderStage.DONE) {
            val d = OrderDelivery(id + "1", book.companies[0], 8.0, 0.0).apply { status = 3; riderName = "黄师傅"; riderPhone = "13800002222" }
            d.events += OrderEvent(ago, "已送达", listOf("骑手已送达"))
            deliveries += d
            events += OrderEvent(ago, "已送达", listOf("达达快送 黄师傅"))
        } else events += OrderEvent(ago, "订单已取消", listOf("顾客取消订单"))
    }
    val cal = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    val today = cal.timeInMillis
    history(maxOf(today + MIN, now - 90 * MIN), OrderStage.DONE, "郑先生")
    history(maxOf(today + 2 * MIN, now - 60 * MIN), OrderStage.CANCELLED, "孙女士")
    history(today - 10 * 60 * MIN, OrderStage.DONE, "钱先生")
    cal.set(Calendar.DAY_OF_MONTH, 1); cal.add(Calendar.MONTH, -1); cal.add(Calendar.DAY_OF_MONTH, 2); cal.set(Calendar.HOUR_OF_DAY, 12)
    history(cal.timeInMillis, OrderStage.DONE, "冯女士")
    return book
}

/** The order a request names by order_type + wm_order_id_view. */
private fun Backend.orderOf(r: Req): Order {
    val id = r.need("wm_order_id_view", "订单号不能为空")
    val o = order(r.me, id) ?: throw Fail("订单不存在")
    if (r.str("order_type").isNotEmpty() && r.str("order_type") != o.type) throw Fail("订单不存在")
    return o
}

private fun Backend.deliveryOf(b: Business, id: String): Pair<Order, OrderDelivery> {
    for (o in orderBook(b).orders) o.deliveries.firstOrNull { it.id == id }?.let { return o to it }
    throw Fail("配送单不存在")
}

// ---------------------------------------------------------------- replies

private fun Backend.orderEntry(o: Order, removed: Boolean = false, detail: Boolean = false): Map<String, Any?> {
    val active = o.deliveries.filter { it.active }
    val rider = active.firstOrNull { it.status >= 1 } ?: o.deliveries.lastOrNull { it.status == 3 }
    val last = rider ?: o.deliveries.lastOrNull()
    val dist = km(o.shop.lng, o.shop.lat, o.lng, o.lat)
    val riderDist = if (o.riderLat.isEmpty()) null else when (o.stage) {
        OrderStage.PICKUP -> km(o.riderLng, o.riderLat, o.shop.lng, o.shop.lat)?.let { "骑手距商家${kmShow(it)}" }
        OrderStage.DELIVERING -> km(o.riderLng, o.riderLat, o.lng, o.lat)?.let { "骑手距顾客${kmShow(it)}" }
        else -> null
    }
    val statusDesc = when (o.stage) {
        OrderStage.NEW -> "订单待发配送"
        OrderStage.WAITING -> "等待骑手接单（${active.joinToString("、") { it.company.name }}）"
        OrderStage.PICKUP -> "骑手${rider?.riderName}正在赶往商家"
        OrderStage.DELIVERING -> "骑手${rider?.riderName}正在送货"
        OrderStage.EXCEPTION -> o.exceptionMsg ?: "配送异常"
        OrderStage.DONE -> if (o.selfWay.isNotEmpty()) "已完成（${o.selfWay}）" else "订单已送达"
        OrderStage.CANCELLED -> if (o.refundResult == "agreed") "已同意退款，订单已取消" else "订单已取消"
    }
    val btns = mutableListOf<Map<String, Any?>>()
    when (o.stage) {
        OrderStage.NEW -> {
            btns += btn("取消订单", "reject"); btns += btn("忽略配送", "ignore"); btns += btn("发配送", "delivery", MAIN, MAIN)
        }
        OrderStage.WAITING -> {
            btns += btn("取消配送", "delivery_cancel", confirm = "确定取消配送吗？"); btns += btn("加小费", "delivery_addtips", MAIN, MAIN)
        }
        OrderStage.PICKUP -> {
            btns += btn("取消配送", "delivery_cancel", confirm = "骑手已接单，确定取消配送吗？")
            btns += btn("催骑手", "remind"); btns += btn("联系骑手", "contact_rider", MAIN, MAIN)
        }
        OrderStage.DELIVERING -> { btns += btn("催骑手", "remind"); btns += btn("联系骑手", "contact_rider", MAIN, MAIN) }
        OrderStage.EXCEPTION -> {
            btns += btn("取消订单", "reject"); btns += btn("自己送餐", "self_delivery"); btns += btn("重新发配送", "delivery", MAIN, MAIN)
        }
        else -> {}
    }
    if (o.refundReason != null) {
        btns += btn("拒绝退款", "refund_reject"); btns += btn("同意退款", "refund_agree", MAIN, MAIN, "同意后订单将取消并退款给顾客")
    }
    if (o.urgePending && !o.finishedStage) btns += btn("回复催单", "orders_remindReply", MAIN, MAIN)
    if (detail) btns += btn("打印订单", "printer")
    val box = mutableListOf<Map<String, Any?>>()
    if (o.goods.isNotEmpty()) box += mapOf("type" to "goods", "popup" to 0, "title" to "商品（共${o.goods.sumOf { it.qty }}件）",
        "content" to o.goods.map { "${it.name} ×${it.qty}" }, "btns" to emptyList<Any>())
    o.events.lastOrNull()?.let {
        box += mapOf("type" to "order", "popup" to 0, "title" to "订单跟踪",
            "content" to listOf("${fmt("HH:mm", it.time)} ${it.status}"), "btns" to emptyList<Any>())
    }
    if (o.deliveries.isNotEmpty()) box += mapOf("type" to "delivery", "popup" to if (o.stage == OrderStage.EXCEPTION) 1 else 0,
        "title" to "配送跟踪", "content" to o.deliveries.map { "${it.company.name} ${it.statusShow}" + if (it.tips > 0) " 小费${money(it.tips)}元" else "" },
        "btns" to emptyList<Any>())
    val sub = when {
        rider != null && o.stage != OrderStage.DONE -> " ${rider.company.name} ${rider.riderName}"
        active.isNotEmpty() -> " " + active.joinToString("、") { it.company.name }
        o.selfWay.isNotEmpty() -> " ${o.selfWay}"
        else -> ""
    }
    val total = o.goodsTotal + o.boxFee
    return linkedMapOf(
        "is_remove" to if (removed) 1 else 0,
        "business_name" to o.shop.name,
        "wm_order_id_view" to o.id,
        "order_type" to o.type,
        "order_type_show" to typeShow(o.type),
        "img_url" to url() + "static/platform/${o.type}.png",
        "day_seq" to "#${o.daySeq}",
        "start_time" to if (o.sendTime.isEmpty()) "${fmt("HH:mm", o.created)} 下单" else "预约 ${o.sendTime} 送达",
        "recipient_name" to o.name,
        "recipient_phone" to o.phone.substringBefore("_"),
        "supplement_phone" to o.phone.replace("_", "转"),
        "recipient_address" to o.address + o.door,
        "receiver_lng" to o.lng, "receiver_lat" to o.lat,
        "business_lng" to o.shop.lng, "business_lat" to o.shop.lat,
        "rider_lng" to o.riderLng, "rider_lat" to o.riderLat,
        "rider_distance_show" to (riderDist ?: ""),
        "distance_show" to kmShow(dist),
        "notice" to (o.refundReason?.let { "顾客申请退款：$it" } ?: ""),
        "note" to o.note,
        "total_num" to o.goods.sumOf { it.qty }.toString(),
        "is_book" to if (o.sendTime.isEmpty()) 0 else 1,
        "is_hand" to o.isHand,
        "is_edit" to if (o.editable) 1 else 0,
        "title" to o.stage.show,
        "delivery_text" to listOf(mapOf("text" to o.stage.show, "color" to o.stage.color, "bold" to 1),
            mapOf("text" to sub, "color" to "#666666", "bold" to 0)),
        "goods" to o.goods.map {
            mapOf("goods_name" to it.name, "amount" to money(it.price * it.qty), "quantity" to it.qty.toString(), "label" to it.label,
                "goods_img" to if (it.img.isEmpty()) "" else url() + "static/goods/${it.img}.png", "bar_code" to "", "label_bg" to "#FFDE46")
        },
        "box" to box,
        "btns" to btns,
        "delivery_menu" to null,
        "expect_color" to if (o.sendTime.isEmpty()) "" else "#E8F4FF",
        "rider_exception_msg" to if (o.stage == OrderStage.EXCEPTION) o.exceptionMsg else null,
        "original_price" to money(total + 3.0),
        "total" to money(total),
        "box_total" to money(o.boxFee),
        "income_price" to money(total * 0.82),
        "goods_note" to if (o.isHand == 1) "重量：${o.weight}kg" else "",
        "delivery_time_show" to o.sendTime.ifEmpty { fmt("HH:mm", o.created + 40 * MIN) + "前送达" },
        "ctime_show" to fmt("yyyy-MM-dd HH:mm", o.created),
        "status_show" to o.stage.show,
        "status_desc" to statusDesc,
        "payment_show" to if (o.isHand == 1) "线下支付" else "在线支付",
        "trace_popup" to if (o.deliveries.isEmpty()) "order" else "delivery",
        "delivery_info" to mapOf("shipper_name" to (last?.riderName ?: ""), "shipper_phone" to (last?.riderPhone ?: ""),
            "delivery_money" to (last?.let { money(it.fee + it.tips) } ?: ""), "type_name" to (last?.company?.name ?: o.selfWay)),
        "urge_list" to o.urges.map { mapOf("title" to it.desc.joinToString(" "), "show_time" to fmt("HH:mm", it.time)) },
    )
}

private fun timeline(events: List<OrderEvent>) = events.reversed().map {
    mapOf("time_show" to fmt("MM-dd HH:mm", it.time), "desc" to it.desc, "status_show" to it.status, "is_location" to if (it.location) 1 else 0)
}

private fun Backend.deliveryMenu(b: Business, o: Order, tips: Double): Map<String, Any?> {
    if (o.stage != OrderStage.NEW && o.stage != OrderStage.EXCEPTION) throw Fail("订单当前状态不能发配送")
    val dist = km(o.shop.lng, o.shop.lat, o.lng, o.lat) ?: 3.0
    fun company(c: DeliveryCompany): Map<String, Any?> {
        val fee = c.base + 1.5 * dist
        return mapOf("img_url" to url() + "static/company/${c.value}.png", "mix_url" to "", "name" to c.name, "value" to c.value,
            "name_notice" to if (c.canSend) "" else "未开通", "distance_show" to kmShow(dist), "extra" to "",
            "fee_pre" to money(fee + tips) + "元", "original_price" to money(fee + 2 + tips),
            "fee_pre_notice" to if (tips > 0) "含小费${money(tips)}元" else "", "is_send" to if (c.canSend) 1 else 0, "selected" to 0)
    }
    val companies = orderBook(b).companies
    return linkedMapOf(
        "title" to "选择配送方式", "sub_title" to "#${o.daySeq} ${o.shop.name}", "desc" to "配送距离${kmShow(dist)}",
        "tips_notice" to "加小费可提高接单速度", "note" to o.deliveryNote, "tips_text" to if (tips > 0) money(tips) + "元" else "",
        "other_send" to 1, "pick_send" to if (o.isHand == 1) 0 else 1,
        "company_list" to companies.filter { !it.zs }.map(::company), "company_zs_list" to companies.filter { it.zs }.map(::company),
        "isClearSelect" to false, "confirm" to null,
    )
}

private fun tipsOf(s: String, required: Boolean): Double {
    if (s.isEmpty() || s == "null") { if (required) throw Fail("请选择小费金额"); return 0.0 }
    val t = s.toDoubleOrNull() ?: throw Fail("小费金额不正确")
    if (t < 0 || t > 100 || (required && t <= 0)) throw Fail("小费金额不正确")
    return t
}

// ---------------------------------------------------------------- state changes

/** Runs [action] on [o], marks the pages it entered as unseen, pushes the refresh, and returns the order's entry. */
private fun Backend.change(b: Business, o: Order, action: () -> Unit): Map<String, Any?> {
    val before = if (o in orderBook(b).orders) o.pages() else emptySet()
    action()
    val after = o.pages()
    (after - before).forEach { orderBook(b).unseen[it] += o.id }
    pushRefresh(b)
    return orderEntry(o, removed = (before - after).isNotEmpty())
}

private fun Backend.voice(b: Business, kind: String, text: String) {
    val book = orderBook(b)
    book.voices += OrderVoice("v" + ++book.voiceSeq, text, url() + "static/voice/$kind.mp3")
}

private fun finish(o: Order, stage: OrderStage, status: String, desc: String) {
    val now = System.currentTimeMillis()
    o.deliveries.filter { it.active }.forEach { it.status = 5; it.events += OrderEvent(now, "已取消", listOf(desc)) }
    o.stage = stage
    o.finished = now
    o.urgePending = false
    o.events += OrderEvent(now, status, listOf(desc))
}

/** Cancels the active [ds]; an order left with no active channel goes back to 新订单. */
private fun cancelDeliveries(o: Order, ds: List<OrderDelivery>, why: String) {
    if (ds.isEmpty()) throw Fail("当前没有可取消的配送")
    if (ds.any { it.status == 2 }) throw Fail("骑手已取货，无法取消配送")
    val now = System.currentTimeMillis()
    ds.forEach { it.status = 5; it.events += OrderEvent(now, "已取消", listOf(why)) }
    o.events += OrderEvent(now, "商家取消配送", ds.map { it.company.name })
    restage(o)
}

private fun restage(o: Order) {
    val active = o.deliveries.filter { it.active }
    o.stage = when {
        active.any { it.status == 2 } -> OrderStage.DELIVERING
        active.any { it.status == 1 } -> OrderStage.PICKUP
        active.isNotEmpty() -> OrderStage.WAITING
        o.stage == OrderStage.EXCEPTION -> OrderStage.EXCEPTION
        else -> OrderStage.NEW
    }
    if (o.stage != OrderStage.PICKUP && o.stage != OrderStage.DELIVERING) { o.riderLng = ""; o.riderLat = "" }
}

private fun addTips(o: Order, ds: List<OrderDelivery>, tips: Double) {
    if (ds.none { it.status == 0 }) throw Fail("骑手已接单，无需加小费")
    val now = System.currentTimeMillis()
    ds.filter { it.status == 0 }.forEach { it.tips += tips; it.events += OrderEvent(now, "加小费", listOf("小费+${money(tips)}元")) }
    o.events += OrderEvent(now, "商家加小费", listOf("${money(tips)}元"))
}

private fun reject(o: Order, content: String) {
    if (content.isEmpty()) throw Fail("请输入取消原因")
    if (o.finishedStage) throw Fail("订单已结束")
    if (o.stage == OrderStage.DELIVERING) throw Fail("骑手已取货，不能取消订单")
    finish(o, OrderStage.CANCELLED, "商家取消订单", content)
}

private fun selfFinish(o: Order, status: String) {
    val way = when (status) { "201" -> "顾客自提"; "202" -> "自己送餐"; "" -> "忽略配送"; else -> throw Fail("配送状态不正确") }
    if (o.stage == OrderStage.PICKUP || o.stage == OrderStage.DELIVERING) throw Fail("骑手已接单，请先取消配送")
    if (o.finishedStage) throw Fail("订单已结束")
    o.selfWay = way
    finish(o, OrderStage.DONE, "已完成", way)
}

// ---------------------------------------------------------------- sockets

/** Sends [message] to the business's bound sockets, or, when it has none, to the sockets no business has bound. */
fun Backend.pushTo(b: Business, message: Map<String, Any?>) {
    val text = gson.toJson(message)
    val mine = orderBook(b).sockets.filter { it in sockets }
    val targets = mine.ifEmpty { sockets.filter { s -> businesses.none { s in orderBook(it).sockets } } }
    targets.forEach { it.send(text) }
}

/** config/index's is_socket for [b]: "1" (the default) has the app follow the socket, anything else has it poll. */
fun Backend.setSocketMode(b: Business, isSocket: String) = synchronized(this) { b.extra["is_socket"] = isSocket }

/** How many open sockets are bound to [b] (push/binduser). */
fun Backend.openSockets(b: Business): Int = orderBook(b).sockets.count { it in sockets }

/** The business's socket connections drop (the network fails): the app sees a failure. */
fun Backend.dropSockets(b: Business) = orderBook(b).sockets.forEach { endConnection(it) }

/**
 * The server ends the business's sockets with a normal close (1000). The app doesn't answer a server's close, so, as a
 * server does, it ends the connection a second later (MockWebServer's own close timeout can't: its sockets have no
 * call to cancel).
 */
fun Backend.closeSockets(b: Business) = orderBook(b).sockets.filter { it in sockets }.forEach {
    it.close(1000, "server closing")
    java.util.Timer(true).schedule(object : java.util.TimerTask() { override fun run() = endConnection(it) }, 1000)
}

/**
 * Ends [ws]'s connection. MockWebServer only closes a websocket's TCP connection once it reads another frame from the
 * app, so its socket is closed here through the connection's sink.
 */
private fun endConnection(ws: okhttp3.WebSocket) {
    val streams = okhttp3.internal.ws.RealWebSocket::class.java.getDeclaredField("streams").apply { isAccessible = true }.get(ws)
    (ws as okhttp3.internal.ws.RealWebSocket).failWebSocket(java.io.IOException("connection reset"), null)
    (streams as okhttp3.internal.ws.RealWebSocket.Streams?)?.sink?.close()
}

/** Tells the business's app to reload its visible order page. */
fun Backend.pushRefresh(b: Business) = pushTo(b, mapOf("page" to "order", "type" to "refresh"))

// ---------------------------------------------------------------- test-facing events (the outside world acting)

/** A new platform order arrives for [b] (page 新订单): queues the voice prompt and pushes the refresh. */
fun Backend.addOrder(
    b: Business, shopId: String = "101", type: String = "mt", name: String = "测试顾客", phone: String = "13900000000",
    address: String = "广东省广州市天河区天河路208号", lng: String = "113.327800", lat: String = "23.132500",
    goods: List<OrderGoods> = listOf(OrderGoods("招牌炒饭", 16.0, 1), OrderGoods("例汤", 5.0, 1)), note: String = "", voice: Boolean = true,
): Order = synchronized(this) {
    val book = orderBook(b)
    val shop = book.shops.firstOrNull { it.id == shopId } ?: throw IllegalArgumentException("no shop $shopId")
    val o = Order(nextId(book), type, shop, book.seq.toString(), name, phone, address, "", lng, lat, note, goods, 0, "", System.currentTimeMillis())
    o.boxFee = 1.0
    o.events += OrderEvent(o.created, "顾客已下单", listOf("${typeShow(type)}订单 #${o.daySeq}"))
    change(b, o) { book.orders += o }
    if (voice) voice(b, "new", "您有新的订单，请及时处理")
    o
}

/** A rider of [company] (default: the first waiting channel) accepts; the other waiting channels are withdrawn. */
fun Backend.riderAccept(b: Business, id: String, company: String? = null, name: String = "张师傅", phone: String = "13800001111") =
    synchronized(this) {
        val o = order(b, id)!!
        val d = o.deliveries.first { it.status == 0 && (company == null || it.company.value == company) }
        change(b, o) {
            val now = System.currentTimeMillis()
            d.status = 1; d.riderName = name; d.riderPhone = phone
            d.events += OrderEvent(now, "骑手已接单", listOf("骑手$name $phone"))
            o.deliveries.filter { it !== d && it.status == 0 }.forEach { it.status = 5; it.events += OrderEvent(now, "已取消", listOf("其他平台已接单")) }
            o.events += OrderEvent(now, "骑手已接单", listOf("${d.company.name} $name"))
            o.riderLng = String.format(Locale.US, "%.6f", o.shop.lng.toDouble() - 0.01)
            o.riderLat = String.format(Locale.US, "%.6f", o.shop.lat.toDouble() + 0.008)
            restage(o)
        }
    }

fun Backend.riderPickUp(b: Business, id: String) = synchronized(this) {
    val o = order(b, id)!!
    val d = o.deliveries.first { it.status == 1 }
    change(b, o) {
        val now = System.currentTimeMillis()
        d.status = 2; d.events += OrderEvent(now, "骑手已取货", listOf("骑手正在送货途中"), location = true)
        o.events += OrderEvent(now, "骑手已取货", listOf(d.riderName))
        o.riderLng = o.shop.lng; o.riderLat = o.shop.lat
        restage(o)
    }
}

/** The rider moves to (lng, lat), by default halfway to where it is heading; pushes the detail update. */
fun Backend.riderMove(b: Business, id: String, lng: String? = null, lat: String? = null) = synchronized(this) {
    val o = order(b, id)!!
    if (o.riderLat.isEmpty()) throw IllegalStateException("no rider on $id")
    val (tx, ty) = if (o.stage == OrderStage.PICKUP) o.shop.lng to o.shop.lat else o.lng to o.lat
    o.riderLng = lng ?: String.format(Locale.US, "%.6f", (o.riderLng.toDouble() + tx.toDouble()) / 2)
    o.riderLat = lat ?: String.format(Locale.US, "%.6f", (o.riderLat.toDouble() + ty.toDouble()) / 2)
    pushTo(b, mapOf("page" to "detail", "type" to "update", "content" to orderEntry(o)))
}

fun Backend.riderDeliver(b: Business, id: String) = synchronized(this) {
    val o = order(b, id)!!
    val d = o.deliveries.first { it.status == 2 }
    change(b, o) {
        val now = System.currentTimeMillis()
        d.status = 3; d.events += OrderEvent(now, "已送达", listOf("骑手已送达"))
        o.stage = OrderStage.DONE; o.finished = now; o.urgePending = false
        o.events += OrderEvent(now, "已送达", listOf("${d.company.name} ${d.riderName}"))
    }
}

/** The rider gives the order up: with no other active channel it becomes 异常单. */
fun Backend.riderCancel(b: Business, id: String, reason: String = "骑手临时有事") = synchronized(this) {
    val o = order(b, id)!!
    val d = o.deliveries.first { it.active }
    change(b, o) {
        val now = System.currentTimeMillis()
        d.status = 5; d.events += OrderEvent(now, "骑手取消配送", listOf(reason))
        o.events += OrderEvent(now, "配送异常", listOf("骑手取消配送：$reason"))
        if (o.deliveries.none { it.active }) { o.stage = OrderStage.EXCEPTION; o.exceptionMsg = "骑手取消配送：$reason"; o.riderLng = ""; o.riderLat = "" }
    }
    voice(b, "exception", "骑手取消了配送，请及时处理")
}

/** The customer urges the order (page 催单). */
fun Backend.customerUrge(b: Business, id: String) = synchronized(this) {
    val o = order(b, id)!!
    change(b, o) {
        o.urgePending = true
        o.urges += OrderEvent(System.currentTimeMillis(), "顾客催单", listOf("顾客第${o.urges.size + 1}次催单"))
    }
    voice(b, "urge", "顾客催单了，请及时处理")
}

/** The customer asks for a refund (page 退款). */
fun Backend.customerRefund(b: Business, id: String, reason: String = "不想要了") = synchronized(this) {
    val o = order(b, id)!!
    change(b, o) {
        o.refundReason = reason; o.refundResult = ""
        o.events += OrderEvent(System.currentTimeMillis(), "顾客申请退款", listOf(reason))
    }
    voice(b, "refund", "您有新的退款申请")
}

// ---------------------------------------------------------------- address search data

private class AddrCity(val name: String, val letter: String, val pname: String, val lng: Double, val lat: Double)
private class AddrPoi(val name: String, val city: String, val ad: String, val address: String, val lng: Double, val lat: Double)

private val cities = listOf(
    AddrCity("北京市", "B", "北京市", 116.407526, 39.904030), AddrCity("广州市", "G", "广东省", 113.264385, 23.129110),
    AddrCity("上海市", "S", "上海市", 121.473701, 31.230416), AddrCity("深圳市", "S", "广东省", 114.057868, 22.543099),
)
private val pois = listOf(
    AddrPoi("天河城", "广州市", "天河区", "天河路208号", 113.327800, 23.132500),
    AddrPoi("正佳广场", "广州市", "天河区", "天河路228号", 113.327200, 23.131800),
    AddrPoi("广州塔", "广州市", "海珠区", "阅江西路222号", 113.324520, 23.106410),
    AddrPoi("北京路步行街", "广州市", "越秀区", "北京路", 113.268410, 23.125160),
    AddrPoi("中山大学(南校区)", "广州市", "海珠区", "新港西路135号", 113.298400, 23.096400),
    AddrPoi("天安门广场", "北京市", "东城区", "东长安街", 116.397755, 39.903179),
    AddrPoi("三里屯太古里", "北京市", "朝阳区", "三里屯路19号", 116.454760, 39.937270),
    AddrPoi("国贸大厦", "北京市", "朝阳区", "建国门外大街1号", 116.458740, 39.909440),
    AddrPoi("南京东路步行街", "上海市", "黄浦区", "南京东路", 121.484100, 31.238000),
    AddrPoi("东方明珠", "上海市", "浦东新区", "世纪大道1号", 121.499740, 31.239750),
    AddrPoi("深圳湾公园", "深圳市", "南山区", "滨海大道", 113.943590, 22.514480),
    AddrPoi("华强北商业街", "深圳市", "福田区", "华强北路", 114.086200, 22.546700),
)

private fun location(s: String): Pair<Double, Double> {
    val p = s.split(",")
    val lng = p.getOrNull(0)?.trim()?.toDoubleOrNull(); val lat = p.getOrNull(1)?.trim()?.toDoubleOrNull()
    if (lng == null || lat == null) throw Fail("定位信息有误")
    return lng to lat
}

private fun nearestCity(lng: Double, lat: Double) = cities.minByOrNull { abs(it.lng - lng) + abs(it.lat - lat) }!!

// ---------------------------------------------------------------- routes

fun Backend.orderRoutes() {
    route("shops/index") { r ->
        orderBook(r.me).shops.map { mapOf("shop_name" to it.name, "shop_id" to it.id, "shop_type" to it.type, "type" to it.type, "is_select" to 0) }
    }
    route("orders/index") { r ->
        val book = orderBook(r.me)
        val page = maxOf(1, r.int("page_no", 1))
        val keywords = r.str("keywords").trim()
        val shopId = r.str("shop_id")
        var list = book.orders.filter { shopId.isEmpty() || it.shop.id == shopId }
        if (keywords.isNotEmpty()) list = list.filter { matches(it, keywords, r.str("search_id")) }
        else {
            val status = r.str("status").toIntOrNull()?.takeIf { it in 0..6 } ?: throw Fail("订单状态不正确")
            list = list.filter { status in it.pages() }
            if (page == 1) book.unseen[status].clear()
        }
        mapOf("orders" to list.sortedByDescending { it.created }.drop((page - 1) * 10).take(10).map { orderEntry(it) })
    }
    route("orders/history") { r ->
        val page = maxOf(1, r.int("page_no", 1))
        val keywords = r.str("keywords").trim()
        var list = orderBook(r.me).orders.filter { it.finishedStage }
        list = if (keywords.isNotEmpty()) list.filter { matches(it, keywords, r.str("search_id")) } else {
            val (from, to) = range(r.str("time_range").toIntOrNull() ?: 0)
            list.filter { it.finished in from until to }
        }
        list.sortedByDescending { it.finished }.drop((page - 1) * 10).take(10).map { orderEntry(it) }
    }
    route("orders/searchType") {
        mapOf("type_list" to listOf(mapOf("name" to "订单号", "id" to "1"), mapOf("name" to "手机号", "id" to "2"),
            mapOf("name" to "收货人", "id" to "3"), mapOf("name" to "地址", "id" to "4")),
            "content" to "可按订单号、流水号、手机号|收货人或地址搜索订单")
    }
    route("orders/count") { r ->
        val book = orderBook(r.me)
        val shopId = r.str("shop_id")
        val orders = book.orders.filter { shopId.isEmpty() || it.shop.id == shopId }
        fun count(p: Int): Map<String, Any> {
            val ids = orders.filter { p in it.pages() }.map { it.id }
            return mapOf("count" to ids.size.toString(), "dot" to if (ids.any { it in book.unseen[p] }) 1 else 0)
        }
        mapOf("created" to count(0), "confirm" to count(1), "delivery" to count(2), "delivering" to count(3),
            "exception" to count(4), "refund" to count(5), "urge" to count(6),
            "voice_list" to book.voices.map { mapOf("id" to it.id, "text" to it.text, "url" to it.url) })
    }
    route("orders/play") { r ->
        val id = r.need("id", "语音id不能为空")
        if (!orderBook(r.me).voices.removeIf { it.id == id }) throw Fail("语音不存在")
        null
    }
    route("orders/detail") { r -> orderEntry(orderOf(r), detail = true) }
    route("orders/trace") { r ->
        val o = orderOf(r)
        val rider = o.deliveries.firstOrNull { it.active && it.status >= 1 }
        if (r.str("type") == "delivery") mapOf("title" to "配送跟踪", "shipper_phone" to (rider?.riderPhone ?: ""),
            "trace" to o.deliveries.reversed().map { d ->
                val buts = when (d.status) {
                    0 -> listOf(btn("加小费", "orders_tips"), btn("取消配送", "orders_cancel", confirm = "确定取消${d.company.name}的配送吗？"))
                    1 -> listOf(btn("取消配送", "orders_cancel", confirm = "骑手已接单，确定取消吗？"), btn("联系骑手", "contact_rider"))
                    2 -> listOf(btn("联系骑手", "contact_rider"))
                    else -> emptyList()
                }
                mapOf("delivery_id" to d.id, "shipper_phone" to d.riderPhone, "out_id" to d.outId, "type_name" to d.company.name,
                    "status_show" to d.statusShow, "status" to d.status, "timeline" to timeline(d.events), "buts" to buts)
            })
        else mapOf("title" to "订单跟踪", "shipper_phone" to (rider?.riderPhone ?: ""),
            "trace" to listOf(mapOf("delivery_id" to "", "shipper_phone" to (rider?.riderPhone ?: ""), "out_id" to o.id,
                "type_name" to typeShow(o.type), "status_show" to o.stage.show, "status" to 0, "timeline" to timeline(o.events),
                "buts" to emptyList<Any>())))
    }
    route("orders/deliverymenu") { r -> deliveryMenu(r.me, orderOf(r), tipsOf(r.str("tips"), false)) }
    route("orders/getDeliveryFee") { r -> deliveryMenu(r.me, orderOf(r), tipsOf(r.str("tips"), false)) }
    route("orders/deliverytipsmenu") { r ->
        orderOf(r)
        mapOf("title" to "加小费", "tips_desc" to "加小费可提高骑手接单速度", "tips_warn" to "小费将在骑手接单后扣除，取消配送将退回",
            "tips_list" to listOf("1", "2", "3", "5", "8").map { mapOf("name" to "${it}元", "value" to it) })
    }
    route("orders/createdelivery") { r ->
        val b = r.me
        val o = orderOf(r)
        if (o.stage != OrderStage.NEW && o.stage != OrderStage.EXCEPTION) throw Fail("订单当前状态不能发配送")
        val values = listField(r.str("delivery_arr")) + listField(r.str("delivery_zs_arr"))
        if (values.isEmpty()) throw Fail("请选择配送平台")
        val companies = values.distinct().map { v -> orderBook(b).companies.firstOrNull { it.value == v } ?: throw Fail("配送平台不存在") }
        companies.firstOrNull { !it.canSend }?.let { throw Fail("${it.name}未开通，暂不能发单") }
        val tips = tipsOf(r.str("tips"), false)
        val dist = km(o.shop.lng, o.shop.lat, o.lng, o.lat) ?: 3.0
        change(b, o) {
            val now = System.currentTimeMillis()
            o.deliveryNote = r.str("note")
            companies.forEach { c ->
                val d = OrderDelivery(o.id + (o.deliveries.size + 1), c, c.base + 1.5 * dist, tips)
                d.events += OrderEvent(now, "已发单", listOf("商家发起配送：${c.name}") + if (tips > 0) listOf("小费${money(tips)}元") else emptyList())
                o.deliveries += d
            }
            o.events += OrderEvent(now, "商家已发配送", listOf(companies.joinToString("、") { it.name }))
            o.exceptionMsg = null
            o.stage = OrderStage.WAITING
        }
    }
    /** Cancels the one delivery a trace dialog names by delivery_id. */
    fun cancelOneDelivery(r: Req): Any? {
        val (o, d) = deliveryOf(r.me, r.str("delivery_id"))
        if (!d.active) throw Fail("该配送已结束")
        return change(r.me, o) { cancelDeliveries(o, listOf(d), "商家取消配送") }
    }
    route("orders/canceldelivery") { r ->
        if (r.str("delivery_id").isNotEmpty()) cancelOneDelivery(r) else {
            val o = orderOf(r)
            change(r.me, o) { cancelDeliveries(o, o.deliveries.filter { it.active }, "商家取消配送") }
        }
    }
    route("orders/cancel") { r ->
        if (r.str("delivery_id").isNotEmpty()) cancelOneDelivery(r) else {
            val o = orderOf(r)
            change(r.me, o) { reject(o, r.str("content")) }
        }
        null
    }
    route("orders/reject") { r -> val o = orderOf(r); change(r.me, o) { reject(o, r.str("content")) }; null }
    route("orders/ignoredelivery") { r -> val o = orderOf(r); change(r.me, o) { selfFinish(o, r.str("delivery_status")) } }
    route("orders/manualcomplete") { r -> val o = orderOf(r); change(r.me, o) { selfFinish(o, "") } }
    route("orders/selfdelivery") {
        mapOf("img" to url() + "static/self_delivery.png", "url" to url() + "static/self_delivery.html",
            "title" to "选择自己送餐后，平台将不再派发骑手，请商家自行配送并在平台上完成订单。", "title_show" to "标准操作")
    }
    route("orders/addtips") { r ->
        val tips = tipsOf(r.str("tips"), true)
        if (r.str("delivery_id").isNotEmpty()) {
            val (o, d) = deliveryOf(r.me, r.str("delivery_id"))
            change(r.me, o) { addTips(o, listOf(d), tips) }
        } else {
            val o = orderOf(r)
            change(r.me, o) { addTips(o, o.deliveries.filter { it.active }, tips) }
        }
    }
    route("orders/tips") { r ->
        val tips = tipsOf(r.str("tips"), true)
        val (o, d) = deliveryOf(r.me, r.need("delivery_id", "配送单不能为空"))
        change(r.me, o) { addTips(o, listOf(d), tips) }
        null
    }
    route("orders/remindReply") { r ->
        if (r.int("is_post") != 1) listOf("您好，订单正在配送中，请耐心等待", "骑手正在路上，马上就到", "商品正在制作中，请稍候", "已为您催促骑手尽快送达")
        else {
            val o = orderOf(r)
            val content = r.need("content", "请输入回复内容")
            if (!o.urgePending) throw Fail("该订单没有待回复的催单")
            change(r.me, o) {
                o.urgePending = false
                o.urges += OrderEvent(System.currentTimeMillis(), "已回复", listOf("已回复：$content"))
                o.events += OrderEvent(System.currentTimeMillis(), "商家回复催单", listOf(content))
            }
        }
    }
    route("orders/reminddelivery") { r ->
        val o = orderOf(r)
        val ds = o.deliveries.filter { it.active }
        if (ds.isEmpty()) throw Fail("订单还未发配送")
        val now = System.currentTimeMillis()
        ds.forEach { it.events += OrderEvent(now, "商家催促", listOf("商家催促骑手尽快配送")) }
        o.events += OrderEvent(now, "已提醒骑手", listOf(ds.joinToString("、") { it.company.name }))
        // A success whose message the app shows (the reply carries no data).
        throw Fail("已提醒骑手尽快配送", 0)
    }
    route("orders/refundagree") { r ->
        val o = orderOf(r)
        if (o.refundReason == null) throw Fail("该订单没有待处理的退款")
        change(r.me, o) {
            o.refundReason = null; o.refundResult = "agreed"
            finish(o, OrderStage.CANCELLED, "已同意退款", "商家同意退款")
        }
    }
    route("orders/rejectreason") { listOf("商品已制作完成", "商品已送出", "顾客已收到商品", "其他原因") }
    route("orders/refundreject") { r ->
        val o = orderOf(r)
        val reason = r.need("reason", "请选择或填写拒绝原因")
        if (o.refundReason == null) throw Fail("该订单没有待处理的退款")
        change(r.me, o) {
            o.refundReason = null; o.refundResult = "rejected"
            o.events += OrderEvent(System.currentTimeMillis(), "已拒绝退款", listOf(reason))
        }
    }
    route("orders/printer") { r ->
        val o = orderOf(r)
        o.prints++
        o.events += OrderEvent(System.currentTimeMillis(), "已打印", listOf("第${o.prints}次打印"))
        null
    }
    route("orders/getorderstime") {
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance().apply { timeInMillis = now; set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        cal.add(Calendar.MINUTE, 30 + (30 - cal.get(Calendar.MINUTE) % 30) % 30)
        val today = mutableListOf<String>()
        val day = cal.get(Calendar.DAY_OF_YEAR)
        while (cal.get(Calendar.DAY_OF_YEAR) == day && cal.get(Calendar.HOUR_OF_DAY) < 23) {
            today += fmt("yyyy-MM-dd HH:mm", cal.timeInMillis); cal.add(Calendar.MINUTE, 30)
        }
        val tomorrow = Calendar.getInstance().apply {
            timeInMillis = now; add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0)
        }
        val next = (0 until 28).map { fmt("yyyy-MM-dd HH:mm", tomorrow.timeInMillis + it * 30 * MIN) }
        listOf(mapOf("day" to fmt("yyyy-MM-dd", now) + " 今天", "childs" to today),
            mapOf("day" to fmt("yyyy-MM-dd", tomorrow.timeInMillis) + " 明天", "childs" to next))
    }
    route("orders/sendordersmanual") { r ->
        val b = r.me
        val book = orderBook(b)
        val shop = book.shops.firstOrNull { it.id == r.str("shop_id") } ?: throw Fail("请选择门店")
        val form = orderForm(r)
        val type = r.str("order_type")
        if (type !in listOf("ebe", "mt", "other")) throw Fail("请选择订单来源")
        val daySeq = r.need("day_seq", "请填写流水号")
        val weight = r.str("weight").ifEmpty { "1" }
        if ((weight.toIntOrNull() ?: 0) < 1) throw Fail("重量不正确")
        val o = Order(nextId(book), type, shop, daySeq, form.name, form.phone, form.address, form.door, form.lng, form.lat,
            form.note, emptyList(), 1, form.sendTime, System.currentTimeMillis())
        o.weight = weight
        o.events += OrderEvent(o.created, "商家创建手工订单", listOf("${typeShow(type)} #$daySeq"))
        change(b, o) { book.orders += o }
    }
    route("orders/orderUpdate") { r ->
        val o = orderOf(r)
        if (r.int("is_post") != 1) {
            mapOf("user" to mapOf("latitude" to o.lat, "longitude" to o.lng, "address" to o.address, "username" to o.name,
                "note" to o.note, "phone_end" to o.phone.substringAfter("_", ""), "door" to o.door, "phone" to o.phone.substringBefore("_")),
                "business" to mapOf("latitude" to o.shop.lat, "longitude" to o.shop.lng, "address" to o.shop.address,
                    "business_name" to o.shop.name, "phone" to o.shop.phone, "shop_id" to o.shop.id, "shop_type" to o.shop.type))
        } else {
            if (!o.editable) throw Fail("该订单不能修改")
            val shop = r.str("shop_id").takeIf { it.isNotEmpty() }?.let { id -> orderBook(r.me).shops.firstOrNull { it.id == id } ?: throw Fail("门店不存在") }
            val form = orderForm(r)
            change(r.me, o) {
                if (shop != null) o.shop = shop
                o.address = form.address; o.door = form.door; o.lng = form.lng; o.lat = form.lat
                o.name = form.name; o.phone = form.phone; o.note = form.note; o.sendTime = form.sendTime
                o.events += OrderEvent(System.currentTimeMillis(), "商家修改订单", listOf("${o.name} ${o.address}${o.door}"))
            }
        }
    }
    route("my/citys") { r ->
        val (lng, lat) = location(r.need("location", "定位信息有误"))
        mapOf("curname" to nearestCity(lng, lat).name, "citys" to cities.groupBy { it.letter }.toSortedMap().map { (letter, cs) ->
            mapOf("title" to letter, "item" to cs.map { mapOf("name" to it.name, "key" to letter) })
        })
    }
    route("my/placetext") { r ->
        val (lng, lat) = location(r.need("location", "定位信息有误"))
        val keywords = r.str("keywords").trim()
        val found = if (r.int("type") == 2) pois else {
            val city = r.str("city").ifEmpty { nearestCity(lng, lat).name }
            pois.filter { it.city.startsWith(city.removeSuffix("市")) }
                .filter { keywords.isEmpty() || it.name.contains(keywords) || (it.ad + it.address).contains(keywords) }
        }
        found.sortedBy { abs(it.lng - lng) + abs(it.lat - lat) }.take(10).map { p ->
            mapOf("name" to p.name, "cityname" to p.city, "adname" to p.ad, "address" to p.address,
                "location" to String.format(Locale.US, "%.6f,%.6f", p.lng, p.lat), "pname" to cities.first { it.name == p.city }.pname)
        }
    }
    route("push/binduser") { r ->
        val uid = r.need("client_id", "client_id不能为空")
        val socket = socketIds[uid] ?: throw Fail("client_id无效")
        if (socket in sockets) {
            businesses.forEach { orderBook(it).sockets.remove(socket) }
            orderBook(r.me).sockets += socket
        }
        null
    }
}

private class OrderForm(val address: String, val door: String, val lng: String, val lat: String, val name: String,
                        val phone: String, val note: String, val sendTime: String)

/** The receiver fields shared by manual creation and edit. */
private fun orderForm(r: Req): OrderForm {
    val address = r.need("address", "请选择收货地址")
    val lng = r.str("longitude"); val lat = r.str("latitude")
    if (lng.toDoubleOrNull() == null || lat.toDoubleOrNull() == null) throw Fail("收货地址坐标有误")
    val name = r.need("recipient_name", "请填写收货人")
    val phone = r.need("phone", "请填写联系电话")
    val main = phone.substringBefore("_")
    if (!main.all { it.isDigit() } || main.length !in 7..12 || !phone.substringAfter("_", "").all { it.isDigit() }) throw Fail("联系电话格式不正确")
    val sendTime = r.str("send_time")
    if (sendTime.isNotEmpty()) {
        val t = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).apply { isLenient = false }.parse(sendTime)!!.time }
            .getOrElse { throw Fail("送达时间不正确") }
        if (t < System.currentTimeMillis() - 5 * MIN) throw Fail("送达时间已过，请重新选择")
    }
    return OrderForm(address, r.str("door"), lng, lat, name, phone, r.str("note"), sendTime)
}

private fun matches(o: Order, keywords: String, searchId: String): Boolean = when (searchId) {
    "1" -> o.id.contains(keywords) || o.daySeq == keywords.removePrefix("#")
    "2" -> o.phone.contains(keywords)
    "3" -> o.name.contains(keywords)
    "4" -> (o.address + o.door).contains(keywords)
    else -> o.id.contains(keywords) || o.daySeq == keywords.removePrefix("#") || o.phone.contains(keywords) ||
        o.name.contains(keywords) || (o.address + o.door).contains(keywords)
}

/** History time_range 0..4 (今日 昨日 本周 本月 上月) as [from, to). */
private fun range(timeRange: Int): Pair<Long, Long> {
    val c = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    val today = c.timeInMillis
    return when (timeRange) {
        0 -> today to Long.MAX_VALUE
        1 -> today - 24 * 60 * MIN to today
        2 -> { c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7)); c.timeInMillis to Long.MAX_VALUE }
        3 -> { c.set(Calendar.DAY_OF_MONTH, 1); c.timeInMillis to Long.MAX_VALUE }
        4 -> { c.set(Calendar.DAY_OF_MONTH, 1); val to = c.timeInMillis; c.add(Calendar.MONTH, -1); c.timeInMillis to to }
        else -> throw Fail("时间范围不正确")
    }
}
